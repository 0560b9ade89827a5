/*
 * Builds the object descriptor for the GetAttributeGroup response body by registering the eight
 * field descriptors in a fixed order. The fields closure later compares the indices that this
 * registration assigns, so both closures must be given the same descriptor instances.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor

// Registers the response's fields; each field's index is its place in this order.
internal class GetAttributeGroupOperationDeserializerDeserializeGetAttributeGroupOperationBodyOBJDESCRIPTORClosure(
    private val ARN_DESCRIPTOR: SdkFieldDescriptor,
    private val ATTRIBUTES_DESCRIPTOR: SdkFieldDescriptor,
    private val CREATIONTIME_DESCRIPTOR: SdkFieldDescriptor,
    private val DESCRIPTION_DESCRIPTOR: SdkFieldDescriptor,
    private val ID_DESCRIPTOR: SdkFieldDescriptor,
    private val LASTUPDATETIME_DESCRIPTOR: SdkFieldDescriptor,
    private val NAME_DESCRIPTOR: SdkFieldDescriptor,
    private val TAGS_DESCRIPTOR: SdkFieldDescriptor,
) : (SdkObjectDescriptor.DslBuilder) -> Unit {

    override fun invoke(builder: SdkObjectDescriptor.DslBuilder) = with(builder) {
        field(ARN_DESCRIPTOR)
        field(ATTRIBUTES_DESCRIPTOR)
        field(CREATIONTIME_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(LASTUPDATETIME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        // A field not registered here has none of these indices, so the fields closure skips it.
        field(TAGS_DESCRIPTOR)
    }
}
