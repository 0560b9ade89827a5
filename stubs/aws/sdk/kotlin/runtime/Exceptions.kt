// Stand-in for the service-error types of the runtime that this library imports.
package aws.sdk.kotlin.runtime

import aws.smithy.kotlin.runtime.http.response.HttpResponse

/** An error that the service answered with, and what is known of the answer. */
open class AwsServiceException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause) {
    var errorCode: String? = null
    var requestId: String? = null
    var protocolResponse: HttpResponse? = null
}

class UnknownServiceErrorException(message: String?, cause: Throwable?) : AwsServiceException(message, cause)
