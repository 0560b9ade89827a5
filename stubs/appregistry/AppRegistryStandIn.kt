// Stand-in for the AppRegistry web service: answers GetAttributeGroup from a JSON data file on this machine.
package appregistry

import aws.sdk.kotlin.runtime.auth.signing.sigV4Signature
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.StringWriter
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Path
import java.util.UUID

private val jsonFactory = JsonFactory()
private val LABEL = Regex("[-.\\w]{1,256}")
private val ARN = Regex("arn:[-a-z]+:servicecatalog:[-a-z0-9]+:\\d{12}:/attribute-groups/[-.\\w]{1,256}")
private val AUTHORIZATION = Regex("AWS4-HMAC-SHA256 Credential=([^/]+)/([^,]+), SignedHeaders=([^,]+), Signature=(\\w+)")

fun main(args: Array<String>) {
    require(args.size == 4) { "usage: <data-file> <port> <access-key-id> <secret-access-key>" }
    val server = startAppRegistryStandIn(Path.of(args[0]), args[1].toInt(), args[2], args[3])
    println("AppRegistry stand-in on http://localhost:${server.address.port}, data from ${args[0]}")
}

/** Serves on loopback at [port] (0 takes a free one) and checks each request's signature against the key pair. */
fun startAppRegistryStandIn(dataFile: Path, port: Int, accessKeyId: String, secretAccessKey: String): HttpServer {
    val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    // Any method on this path gets the group, while the real service answers GET here and uses
    // other methods on the same path for other operations.
    server.createContext("/attribute-groups/") { exchange ->
        val credential = AUTHORIZATION.matchEntire(exchange.requestHeaders.getFirst("Authorization").orEmpty())
        val (status, code, body) = answer(exchange, credential, dataFile, accessKeyId, secretAccessKey)
        println("${exchange.requestMethod} ${exchange.requestURI.rawPath} scope=${credential?.groupValues?.get(2)} -> $status ${code ?: "OK"}")
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.responseHeaders.add("X-Amzn-RequestId", UUID.randomUUID().toString())
        code?.let { exchange.responseHeaders.add("X-Amzn-ErrorType", it) }
        val bytes = body.toByteArray()
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
    server.start()
    return server
}

private fun answer(exchange: HttpExchange, credential: MatchResult?, dataFile: Path, accessKeyId: String, secretAccessKey: String): Triple<Int, String?, String> {
    val signed = credential?.destructured?.let { (keyId, scope, signedHeaders, signature) ->
        val headers = signedHeaders.split(";").associateWith { exchange.requestHeaders.getFirst(it).orEmpty() }
        val amzDate = exchange.requestHeaders.getFirst("X-Amz-Date").orEmpty()
        // Only the key id and the scope's service suffix are checked, not the scope's date or
        // region or the age of X-Amz-Date. AWS rejects a scope for another region and requests
        // whose time is far from its own.
        keyId == accessKeyId && scope.endsWith("/servicecatalog/aws4_request") &&
            sigV4Signature(secretAccessKey, exchange.requestMethod, exchange.requestURI.rawPath, headers, exchange.requestBody.readBytes(), amzDate, scope) == signature
    }
    if (signed != true) return error(403, "InvalidSignatureException", "The request signature does not match the signature the service calculated.")
    val label = exchange.requestURI.path.removePrefix("/attribute-groups/")
    if (!LABEL.matches(label) && !ARN.matches(label)) return error(400, "ValidationException", "attributeGroup '$label' is neither a name, an id nor an attribute group ARN.")
    val groups = try {
        readAttributeGroups(dataFile)
    } catch (ex: Exception) {
        return error(500, "InternalServerException", "The attribute groups can't be read: ${ex.message}")
    }
    val group = groups.find { label in it.first } ?: return error(404, "ResourceNotFoundException", "Attribute group '$label' does not exist.")
    return Triple(200, null, group.second)
}

private fun error(status: Int, code: String, message: String): Triple<Int, String?, String> {
    val body = StringWriter().also { writer ->
        jsonFactory.createGenerator(writer).use {
            it.writeStartObject()
            it.writeStringField("message", message)
            it.writeEndObject()
        }
    }
    return Triple(status, code, body.toString())
}

/** Each attribute group of the file's list as its id, name and ARN, and its JSON text. */
private fun readAttributeGroups(dataFile: Path): List<Pair<List<String>, String>> = jsonFactory.createParser(dataFile.toFile()).use { parser ->
    check(parser.nextToken() == JsonToken.START_ARRAY) { "the data file holds no JSON list" }
    val groups = mutableListOf<Pair<List<String>, String>>()
    while (parser.nextToken() == JsonToken.START_OBJECT) {
        val keys = mutableListOf<String>()
        val text = StringWriter()
        jsonFactory.createGenerator(text).use { generator ->
            generator.writeStartObject()
            while (parser.nextToken() == JsonToken.FIELD_NAME) {
                val name = parser.currentName()
                generator.writeFieldName(name)
                if (parser.nextToken() == JsonToken.VALUE_STRING && name in setOf("id", "name", "arn")) keys += parser.text
                generator.copyCurrentStructure(parser)
            }
            generator.writeEndObject()
        }
        groups += keys to text.toString()
    }
    check(parser.currentToken == JsonToken.END_ARRAY) { "the data file's list holds something other than objects" }
    groups
}
