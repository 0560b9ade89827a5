// Stand-in for the credential types of the runtime that this library imports.
package aws.sdk.kotlin.runtime.auth.credentials

class Credentials(val accessKeyId: String, val secretAccessKey: String)

fun interface CredentialsProvider {
    suspend fun getCredentials(): Credentials
}
