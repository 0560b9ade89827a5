// Stand-in for the user-agent middleware of the runtime that this library imports.
package aws.sdk.kotlin.runtime.http.middleware

import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.operation.Middleware
import aws.smithy.kotlin.runtime.http.operation.MiddlewareFactory

class UserAgent : Middleware {
    lateinit var staticMetadata: AwsUserAgentMetadata

    object Feature : MiddlewareFactory<UserAgent>(::UserAgent)

    override suspend fun <O> handle(context: ExecutionContext, request: HttpRequestBuilder, next: suspend (HttpRequestBuilder) -> O): O {
        /**
         * Sets only User-Agent here; the SDK's own UserAgent middleware also sets the
         * x-amz-user-agent header.
         */
        request.headers["User-Agent"] = staticMetadata.userAgent
        return next(request)
    }
}
