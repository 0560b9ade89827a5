// Stand-in for the endpoint middleware of the runtime that this library imports.
package aws.sdk.kotlin.runtime.http.middleware

import aws.sdk.kotlin.runtime.endpoint.AwsEndpointResolver
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.operation.Middleware
import aws.smithy.kotlin.runtime.http.operation.MiddlewareFactory
import java.net.URI

/** Points the request at the endpoint that [resolver] gives for [serviceId] in the operation's region. */
class ResolveAwsEndpoint : Middleware {
    lateinit var serviceId: String
    lateinit var resolver: AwsEndpointResolver

    object Feature : MiddlewareFactory<ResolveAwsEndpoint>(::ResolveAwsEndpoint)

    override suspend fun <O> handle(context: ExecutionContext, request: HttpRequestBuilder, next: suspend (HttpRequestBuilder) -> O): O {
        val url = URI(resolver.resolve(serviceId, context.region).url)
        request.scheme = url.scheme
        request.host = url.host
        request.port = url.port
        return next(request)
    }
}
