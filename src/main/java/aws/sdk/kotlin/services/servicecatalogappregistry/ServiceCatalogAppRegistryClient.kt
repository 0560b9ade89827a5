/*
 * Public entry point: the interface with its single operation, a Config of region, credentials,
 * endpoint resolver and retry strategy, and a companion invoke. The invoke lets callers write
 * ServiceCatalogAppRegistryClient(config) and get the default implementation.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry

import aws.sdk.kotlin.runtime.auth.credentials.CredentialsProvider
import aws.sdk.kotlin.runtime.endpoint.AwsEndpoint
import aws.sdk.kotlin.runtime.endpoint.AwsEndpointResolver
import aws.sdk.kotlin.services.servicecatalogappregistry.model.GetAttributeGroupRequest
import aws.sdk.kotlin.services.servicecatalogappregistry.model.GetAttributeGroupResponse
import aws.smithy.kotlin.runtime.retries.StandardRetryStrategy

interface ServiceCatalogAppRegistryClient {
    /** Reads one attribute group, named by its id, name or ARN. */
    suspend fun getAttributeGroup(input: GetAttributeGroupRequest): GetAttributeGroupResponse

    class Config(
        val region: String,
        val credentialsProvider: CredentialsProvider,
        val endpointResolver: AwsEndpointResolver = AwsEndpointResolver { _, region ->
            AwsEndpoint("https://servicecatalog-appregistry.$region.amazonaws.com")
        },
        val retryStrategy: StandardRetryStrategy = StandardRetryStrategy(),
    )

    companion object {
        operator fun invoke(config: Config): ServiceCatalogAppRegistryClient = DefaultServiceCatalogAppRegistryClient(config)
    }
}
