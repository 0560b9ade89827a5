// Stand-in for the HTTP runtime that this library imports: bodies, requests and percent-encoding.
package aws.smithy.kotlin.runtime.http

import java.net.URLEncoder

class HttpBody(internal val bytes: ByteArray?)

suspend fun HttpBody.readAll(): ByteArray? = bytes

/** A request being built: the serializer sets method and path, the middleware the rest. */
class HttpRequestBuilder(val method: String, val path: String) {
    var scheme = "https"
    var host = ""
    var port = -1
    val headers = mutableMapOf<String, String>()

    /** The Host header that goes with [host] and [port]. */
    val hostHeader: String get() = if (port == -1) host else "$host:$port"
}

/** Percent-encodes everything but RFC 3986's unreserved characters. */
fun String.urlEncodeComponent(): String =
    URLEncoder.encode(this, Charsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~")
