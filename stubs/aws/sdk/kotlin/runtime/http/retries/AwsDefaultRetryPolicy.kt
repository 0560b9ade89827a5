// Stand-in for the retry policy of the runtime that this library imports.
package aws.sdk.kotlin.runtime.http.retries

import aws.sdk.kotlin.runtime.AwsServiceException
import aws.smithy.kotlin.runtime.retries.RetryPolicy
import java.io.IOException

/** Retries I/O failures, and service errors that are the server's fault or ask the caller to slow down. */
object AwsDefaultRetryPolicy : RetryPolicy {
    private val throttlingCodes = setOf("Throttling", "ThrottlingException", "TooManyRequestsException", "RequestLimitExceeded")

    override fun isRetryable(failure: Throwable): Boolean = when (failure) {
        is IOException -> true
        is AwsServiceException -> (failure.protocolResponse?.status ?: 0) >= 500 || failure.errorCode in throttlingCodes
        else -> false
    }
}
