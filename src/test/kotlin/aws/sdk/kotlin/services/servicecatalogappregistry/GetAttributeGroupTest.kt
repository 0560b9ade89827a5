package aws.sdk.kotlin.services.servicecatalogappregistry

import appregistry.startAppRegistryStandIn
import aws.sdk.kotlin.runtime.UnknownServiceErrorException
import aws.sdk.kotlin.runtime.auth.credentials.Credentials
import aws.sdk.kotlin.runtime.auth.credentials.CredentialsProvider
import aws.sdk.kotlin.runtime.endpoint.AwsEndpoint
import aws.sdk.kotlin.runtime.endpoint.AwsEndpointResolver
import aws.sdk.kotlin.services.servicecatalogappregistry.model.GetAttributeGroupRequest
import aws.sdk.kotlin.services.servicecatalogappregistry.model.GetAttributeGroupResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.InternalServerException
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ResourceNotFoundException
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ServiceCatalogAppRegistryException
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ValidationException
import aws.smithy.kotlin.runtime.retries.StandardRetryStrategy
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Path
import java.time.Instant

private const val KEY = "AKIDTEST"
private const val SECRET = "test-secret"

class GetAttributeGroupTest {
    /**
     * Every server started in a test is added here, so stop() shuts it down even when an assertion
     * fails.
     */
    private val servers = mutableListOf<HttpServer>()
    /**
     * Shared by all clients made in one test, so the count adds up across calls. JUnit makes a new
     * instance per test method, which starts it again at zero.
     */
    private var attempts = 0

    private fun standIn(dataFile: String = "stubs/attribute-groups.json") =
        startAppRegistryStandIn(Path.of(dataFile), 0, KEY, SECRET).also { servers += it }

    @AfterEach
    fun stop() = servers.forEach { it.stop(0) }

    private fun client(server: HttpServer, secret: String = SECRET) = ServiceCatalogAppRegistryClient(
        ServiceCatalogAppRegistryClient.Config(
            region = "us-west-2",
            // signing asks for credentials once per attempt
            credentialsProvider = CredentialsProvider { attempts++; Credentials(KEY, secret) },
            endpointResolver = AwsEndpointResolver { service, region ->
                check(service == "Service Catalog AppRegistry" && region == "us-west-2") { "resolved for $service in $region" }
                // Plain HTTP on loopback, at whatever port the server was given.
                AwsEndpoint("http://localhost:${server.address.port}")
            },
            retryStrategy = StandardRetryStrategy(maxAttempts = 3, backoffMillis = 1),
        ),
    )

    private inline fun <reified T : Throwable> failsWith(name: String, server: HttpServer = standIn(), secret: String = SECRET): T =
        assertThrows(T::class.java) { runBlocking { client(server, secret).getAttributeGroup(GetAttributeGroupRequest(name)) } }

    @Test
    fun `reads every field of a group found by id and of one found by name`() = runBlocking {
        // Both lookups go to the same server, the first by id and the second by name.
        val server = standIn()
        // Whole-object equality works because the response is a data class, but tags compare as
        // maps, so their order is checked separately below.
        val first = client(server).getAttributeGroup(GetAttributeGroupRequest("0ag1q2w3e4r5t6y7u8i9o0p1a2"))
        assertEquals(
            GetAttributeGroupResponse(
                "arn:aws:servicecatalog:us-east-1:123456789012:/attribute-groups/0ag1q2w3e4r5t6y7u8i9o0p1a2",
                "{\"owner\":\"platform-team\",\"tier\":\"gold\"}", Instant.parse("2026-03-02T09:15:00Z"),
                "Ownership and service tier of the payments applications", "0ag1q2w3e4r5t6y7u8i9o0p1a2",
                Instant.parse("2026-06-11T17:40:30Z"), "payments-metadata", mapOf("team" to "payments", "stage" to "prod", "cost-center" to "4711"),
            ),
            first,
        )
        // The tag order must follow the data file, which holds because the tags closure fills a
        // linked map.
        assertEquals(listOf("team", "stage", "cost-center"), first.tags!!.keys.toList())
        val second = client(server).getAttributeGroup(GetAttributeGroupRequest("compliance"))
        assertEquals(listOf("0ag9z8x7c6v5b4n3m2l1k0j9h8", "Compliance scope"), listOf(second.id, second.description))
        assertEquals(Instant.parse("2026-04-20T12:30:00Z"), second.lastUpdateTime)
    }

    @Test
    fun `error answers become modeled exceptions, and a 4xx is tried once`() {
        val missing = failsWith<ResourceNotFoundException>("ag9")
        assertEquals("ResourceNotFoundException", missing.errorCode)
        assertEquals("Attribute group 'ag9' does not exist.", missing.message)
        assertNotNull(missing.requestId)
        // One credentials call means one attempt, so the 404 was not retried.
        assertEquals(1, attempts)
        assertEquals("ValidationException", failsWith<ValidationException>("no spaces").errorCode)
        // InvalidSignatureException has no model: the generic exception keeps its code and response
        val unsigned = failsWith<ServiceCatalogAppRegistryException>("compliance", secret = "wrong")
        // This compares exact classes, since assertThrows also accepts subclasses.
        assertEquals(ServiceCatalogAppRegistryException::class, unsigned::class)
        assertEquals(listOf("InvalidSignatureException", 403), listOf(unsigned.errorCode, unsigned.protocolResponse?.status))
        assertTrue(unsigned.message!!.startsWith("The request signature does not match"))
    }

    @Test
    fun `a server error is tried as often as the strategy allows`() {
        assertEquals("InternalServerException", failsWith<InternalServerException>("compliance", standIn("no-such-file.json")).errorCode)
        // attempts starts at zero in this test, so 3 means every attempt the strategy allows was
        // made.
        assertEquals(3, attempts)
    }

    @Test
    fun `each attempt goes to the resolved endpoint, signed and with one user agent - a body that isn't JSON is an unknown error`() {
        // Records the raw path and headers of every request; the handler answers 502 with an HTML
        // body each time.
        val seen = mutableListOf<Pair<String, Headers>>()
        val own = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also { servers += it }
        own.createContext("/") { exchange ->
            seen += exchange.requestURI.rawPath to exchange.requestHeaders
            // With the JDK HttpServer a length of 0 means a chunked body of any length.
            exchange.sendResponseHeaders(502, 0)
            exchange.responseBody.use { it.write("<html>bad gateway</html>".toByteArray()) }
        }
        own.start()
        // The HTML body is not a modeled error, so the call fails with
        // UnknownServiceErrorException carrying the 502 response.
        assertEquals(502, failsWith<UnknownServiceErrorException>("ag 1", own).protocolResponse?.status)
        // Three requests show that a 502 is retried up to maxAttempts.
        assertEquals(3, seen.size)
        // The space in "ag 1" reaches the server as %20 on every attempt.
        assertEquals(setOf("/attribute-groups/ag%201"), seen.map { it.first }.toSet())
        // single() fails unless every attempt carried the same User-Agent.
        val userAgent = seen.map { it.second.getFirst("User-Agent") }.toSet().single()
        assertTrue(userAgent.startsWith("api/Service-Catalog-AppRegistry#0.9.2-alpha os/"), userAgent)
        // Each attempt must carry a signature scoped to us-west-2 and servicecatalog, with only
        // host and x-amz-date signed. Only the signature's form is checked, not its value.
        val authorization = Regex("AWS4-HMAC-SHA256 Credential=$KEY/\\d{8}/us-west-2/servicecatalog/aws4_request, SignedHeaders=host;x-amz-date, Signature=[0-9a-f]{64}")
        seen.forEach { assertTrue(authorization.matches(it.second.getFirst("Authorization")), it.second.getFirst("Authorization")) }
    }
}
