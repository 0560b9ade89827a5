/*
 * Command-line demo that looks up each attribute group named after the first two arguments and
 * prints its fields. It then reads a resource-group JSON document from a local file and prints it.
 * One client serves every lookup, and its endpoint resolver ignores service and region and returns
 * the URL given first. A service error for one name is printed and the loop goes on. The file is
 * parsed only after all lookups are done.
 */
package example

import aws.sdk.kotlin.runtime.AwsServiceException
import aws.sdk.kotlin.runtime.auth.credentials.Credentials
import aws.sdk.kotlin.runtime.auth.credentials.CredentialsProvider
import aws.sdk.kotlin.runtime.endpoint.AwsEndpoint
import aws.sdk.kotlin.runtime.endpoint.AwsEndpointResolver
import aws.sdk.kotlin.services.servicecatalogappregistry.ServiceCatalogAppRegistryClient
import aws.sdk.kotlin.services.servicecatalogappregistry.model.GetAttributeGroupRequest
import aws.sdk.kotlin.services.servicecatalogappregistry.transform.deserializeResourceGroupDocument
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import kotlinx.coroutines.runBlocking
import java.io.File

/** Usage: <endpoint-url> <resource-group.json> <attribute group name, id or ARN>... */
fun main(args: Array<String>) = runBlocking {
    val client = ServiceCatalogAppRegistryClient(
        ServiceCatalogAppRegistryClient.Config(
            region = "us-east-1",
            credentialsProvider = CredentialsProvider { Credentials("AKIDEXAMPLE", "example-secret-key") },
            endpointResolver = AwsEndpointResolver { _, _ -> AwsEndpoint(args[0]) },
        ),
    )
    // args.drop(2) leaves only the names, so with two or fewer arguments the loop runs zero times.
    for (name in args.drop(2)) {
        try {
            val group = client.getAttributeGroup(GetAttributeGroupRequest(name))
            println("$name: id=${group.id} name=${group.name} arn=${group.arn}")
            println("  description=${group.description} attributes=${group.attributes}")
            println("  created=${group.creationTime} updated=${group.lastUpdateTime} tags=${group.tags}")
        } catch (ex: AwsServiceException) {
            // Only service errors are caught here; any other exception ends the run before the
            // resource-group file is read.
            println("$name: ${ex::class.simpleName} code=${ex.errorCode} message=${ex.message}")
        }
    }
    // readBytes loads the whole file at once; a missing file throws here, after every lookup has
    // already printed.
    val resourceGroup = deserializeResourceGroupDocument(JsonDeserializer(File(args[1]).readBytes()))
    println("resource group: arn=${resourceGroup.arn} state=${resourceGroup.state} errorMessage=${resourceGroup.errorMessage}")
}
