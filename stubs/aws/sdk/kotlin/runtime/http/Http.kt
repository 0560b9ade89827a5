// Stand-in for the HTTP helpers of the runtime that this library imports.
package aws.sdk.kotlin.runtime.http

import aws.sdk.kotlin.runtime.AwsServiceException
import aws.sdk.kotlin.runtime.protocol.json.ErrorDetails
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class ApiMetadata(val serviceId: String, val version: String)

class AwsUserAgentMetadata(val userAgent: String) {
    companion object {
        fun fromEnvironment(api: ApiMetadata): AwsUserAgentMetadata {
            fun token(value: String) = value.replace(' ', '-')
            val os = "${token(System.getProperty("os.name"))}#${token(System.getProperty("os.version"))}"
            return AwsUserAgentMetadata("api/${token(api.serviceId)}#${api.version} os/$os lang/java#${System.getProperty("java.version")}")
        }
    }
}

fun setAseErrorMetadata(exception: AwsServiceException, response: HttpResponse, errorDetails: ErrorDetails?) {
    exception.errorCode = errorDetails?.code
    exception.requestId = response.headers["X-Amzn-RequestId"]
    exception.protocolResponse = response
}

/** A copy of this response whose body is [payload], for when the body has been read already. */
fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = copy(body = HttpBody(payload))
