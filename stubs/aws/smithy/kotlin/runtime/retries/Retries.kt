// Stand-in for the retry runtime that this library imports.
package aws.smithy.kotlin.runtime.retries

import kotlinx.coroutines.delay

/** Tells which failures may succeed when tried again. */
fun interface RetryPolicy {
    fun isRetryable(failure: Throwable): Boolean
}

/** Tries up to [maxAttempts] times, waiting [backoffMillis] times the attempt number between two tries. */
class StandardRetryStrategy(val maxAttempts: Int = 3, val backoffMillis: Long = 50) {
    suspend fun <T> retry(policy: RetryPolicy, block: suspend () -> T): T {
        var attempt = 1
        while (true) {
            try {
                return block()
            } catch (failure: Exception) {
                if (attempt >= maxAttempts || !policy.isRetryable(failure)) throw failure
                delay(backoffMillis * attempt++)
            }
        }
    }
}
