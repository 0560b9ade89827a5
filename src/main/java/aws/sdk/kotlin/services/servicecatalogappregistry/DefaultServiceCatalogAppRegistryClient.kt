/*
 * Implements the client's one operation. It builds an HTTP operation from the request serializer
 * and response deserializer and tags it with the configured region.
 * registerGetAttributeGroupMiddleware then attaches the rest of the pipeline from the config, and
 * the operation is sent through a JDK HTTP engine.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry

import aws.sdk.kotlin.services.servicecatalogappregistry.model.GetAttributeGroupRequest
import aws.sdk.kotlin.services.servicecatalogappregistry.model.GetAttributeGroupResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.transform.GetAttributeGroupOperationDeserializer
import aws.sdk.kotlin.services.servicecatalogappregistry.transform.GetAttributeGroupOperationSerializer
import aws.smithy.kotlin.runtime.http.engine.JdkHttpEngine
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation

internal class DefaultServiceCatalogAppRegistryClient(private val config: ServiceCatalogAppRegistryClient.Config) :
    ServiceCatalogAppRegistryClient {
    /**
     * One engine per client, shared by every call made through it.
     */
    private val engine = JdkHttpEngine()

    override suspend fun getAttributeGroup(input: GetAttributeGroupRequest): GetAttributeGroupResponse {
        // A new operation is built per call, so middleware registered on it never piles up across
        // calls.
        val op = SdkHttpOperation(GetAttributeGroupOperationSerializer(), GetAttributeGroupOperationDeserializer())
        op.context.region = config.region
        registerGetAttributeGroupMiddleware(config, op)
        return op.roundTrip(engine, input)
    }
}
