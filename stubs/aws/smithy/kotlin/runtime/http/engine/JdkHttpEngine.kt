// Stand-in for the HTTP engine of the runtime that this library imports, on the JDK's HttpClient.
package aws.smithy.kotlin.runtime.http.engine

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.util.TreeMap

class JdkHttpEngine {
    private val client = HttpClient.newHttpClient()

    suspend fun send(request: HttpRequestBuilder): HttpResponse {
        val builder = HttpRequest.newBuilder(URI("${request.scheme}://${request.hostHeader}${request.path}"))
            .method(request.method, HttpRequest.BodyPublishers.noBody())
        request.headers.forEach { (name, value) -> builder.header(name, value) }
        val response = client.sendAsync(builder.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray()).await()
        // Only the first value of each header name is kept, unlike smithy-kotlin's Headers, which
        // hold every value of a name.
        val headers = response.headers().map().mapValuesTo(TreeMap(String.CASE_INSENSITIVE_ORDER)) { it.value.first() }
        return HttpResponse(response.statusCode(), headers, HttpBody(response.body()))
    }
}
