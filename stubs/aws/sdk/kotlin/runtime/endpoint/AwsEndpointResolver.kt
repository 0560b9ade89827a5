// Stand-in for the endpoint types of the runtime that this library imports.
package aws.sdk.kotlin.runtime.endpoint

/** [url] holds scheme, host and, where it isn't the scheme's own, port. */
class AwsEndpoint(val url: String)

fun interface AwsEndpointResolver {
    suspend fun resolve(service: String, region: String): AwsEndpoint
}
