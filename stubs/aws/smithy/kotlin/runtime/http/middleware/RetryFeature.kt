// Stand-in for the retry middleware of the runtime that this library imports.
package aws.smithy.kotlin.runtime.http.middleware

import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.operation.Middleware
import aws.smithy.kotlin.runtime.http.operation.MiddlewareFactory
import aws.smithy.kotlin.runtime.retries.RetryPolicy
import aws.smithy.kotlin.runtime.retries.StandardRetryStrategy

/** Runs every later step, the send included, once per attempt. */
class RetryFeature : Middleware {
    lateinit var strategy: StandardRetryStrategy
    lateinit var policy: RetryPolicy

    object Feature : MiddlewareFactory<RetryFeature>(::RetryFeature)

    override suspend fun <O> handle(context: ExecutionContext, request: HttpRequestBuilder, next: suspend (HttpRequestBuilder) -> O): O =
        strategy.retry(policy) { next(request) }
}
