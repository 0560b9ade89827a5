// Stand-in for the request signer of the runtime that this library imports: Signature Version 4.
package aws.sdk.kotlin.runtime.auth.signing

import aws.sdk.kotlin.runtime.auth.credentials.CredentialsProvider
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.operation.Middleware
import aws.smithy.kotlin.runtime.http.operation.MiddlewareFactory
import aws.smithy.kotlin.runtime.http.urlEncodeComponent
import java.security.MessageDigest
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** Signs each request it sees with fresh credentials from [credentialsProvider], scoped to the operation's region. */
class AwsSigV4SigningMiddleware : Middleware {
    lateinit var credentialsProvider: CredentialsProvider
    lateinit var signingService: String

    object Feature : MiddlewareFactory<AwsSigV4SigningMiddleware>(::AwsSigV4SigningMiddleware)

    override suspend fun <O> handle(context: ExecutionContext, request: HttpRequestBuilder, next: suspend (HttpRequestBuilder) -> O): O {
        val credentials = credentialsProvider.getCredentials()
        val amzDate = ZonedDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'"))
        val scope = "${amzDate.take(8)}/${context.region}/$signingService/aws4_request"
        val signed = mapOf("host" to request.hostHeader, "x-amz-date" to amzDate)
        request.headers["X-Amz-Date"] = amzDate
        /**
         * The payload hash is always that of no bytes, whatever the request carries, while SigV4
         * hashes the actual body.
         */
        val signature = sigV4Signature(credentials.secretAccessKey, request.method, request.path, signed, ByteArray(0), amzDate, scope)
        request.headers["Authorization"] =
            "AWS4-HMAC-SHA256 Credential=${credentials.accessKeyId}/$scope, SignedHeaders=${signed.keys.sorted().joinToString(";")}, Signature=$signature"
        return next(request)
    }
}

/**
 * The signature of a request whose [path] is already percent-encoded once, [signedHeaders] keyed by
 * lower-case name, and no query string. The signing key is chained through the parts of [scope].
 */
internal fun sigV4Signature(
    secretKey: String,
    method: String,
    path: String,
    signedHeaders: Map<String, String>,
    payload: ByteArray,
    amzDate: String,
    scope: String,
): String {
    val headers = signedHeaders.toSortedMap()
    // Header values are only trimmed here, while SigV4 also collapses runs of spaces inside a
    // value into one.
    val canonicalRequest = listOf(
        method,
        path.split("/").joinToString("/") { it.urlEncodeComponent() },
        "",
        headers.entries.joinToString("") { "${it.key}:${it.value.trim()}\n" },
        headers.keys.joinToString(";"),
        sha256Hex(payload),
    ).joinToString("\n")
    val stringToSign = "AWS4-HMAC-SHA256\n$amzDate\n$scope\n${sha256Hex(canonicalRequest.toByteArray())}"
    var key = "AWS4$secretKey".toByteArray()
    for (part in scope.split("/")) key = hmacSha256(key, part)
    return hmacSha256(key, stringToSign).toHex()
}

private fun hmacSha256(key: ByteArray, data: String): ByteArray =
    Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(data.toByteArray())

private fun sha256Hex(data: ByteArray) = MessageDigest.getInstance("SHA-256").digest(data).toHex()

private fun ByteArray.toHex() = joinToString("") { "%02x".format(it) }
