/*
 * Builds the GET request for one attribute group, putting the group's id, name or ARN into the
 * path as one percent-encoded segment. For example, "ag 1" becomes /attribute-groups/ag%201.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.GetAttributeGroupRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.urlEncodeComponent

internal class GetAttributeGroupOperationSerializer : HttpSerialize<GetAttributeGroupRequest> {
    override suspend fun serialize(context: ExecutionContext, input: GetAttributeGroupRequest): HttpRequestBuilder =
        HttpRequestBuilder("GET", "/attribute-groups/${input.attributeGroup.urlEncodeComponent()}")
}
