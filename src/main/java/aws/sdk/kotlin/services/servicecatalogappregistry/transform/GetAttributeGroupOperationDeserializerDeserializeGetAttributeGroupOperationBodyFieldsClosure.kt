/*
 * Fills a GetAttributeGroupResponse builder from the response body. The struct deserializer
 * invokes it with a field iterator, and it matches each field index against the descriptors it was
 * given, decoding that field into the builder. The tags map is handed to the tags closure. The
 * descriptors must be the same instances registered through the OBJ_DESCRIPTOR closure, because
 * the indices come from that registration.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.GetAttributeGroupResponse
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.deserializeMap
import java.time.Instant

// Reads the response's fields into the builder; an unknown field is skipped. Timestamps are ISO-8601 text.
internal class GetAttributeGroupOperationDeserializerDeserializeGetAttributeGroupOperationBodyFieldsClosure(
    private val ARN_DESCRIPTOR: SdkFieldDescriptor,
    private val builder: GetAttributeGroupResponse.DslBuilder,
    private val ATTRIBUTES_DESCRIPTOR: SdkFieldDescriptor,
    private val CREATIONTIME_DESCRIPTOR: SdkFieldDescriptor,
    private val DESCRIPTION_DESCRIPTOR: SdkFieldDescriptor,
    private val ID_DESCRIPTOR: SdkFieldDescriptor,
    private val LASTUPDATETIME_DESCRIPTOR: SdkFieldDescriptor,
    private val NAME_DESCRIPTOR: SdkFieldDescriptor,
    private val TAGS_DESCRIPTOR: SdkFieldDescriptor,
    private val deserializer: Deserializer,
) : suspend (Deserializer.FieldIterator) -> Unit {

    override suspend fun invoke(iterator: Deserializer.FieldIterator) = with(iterator) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                ATTRIBUTES_DESCRIPTOR.index -> builder.attributes = deserializeString()
                // Instant.parse needs ISO-8601 instant text with a zone such as Z; any other form
                // throws DateTimeParseException and fails the whole response, as does
                // lastUpdateTime below.
                CREATIONTIME_DESCRIPTOR.index -> builder.creationTime = Instant.parse(deserializeString())
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                LASTUPDATETIME_DESCRIPTOR.index -> builder.lastUpdateTime = Instant.parse(deserializeString())
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // The map is read through the outer deserializer rather than the field iterator,
                // with a new tags closure for each response.
                TAGS_DESCRIPTOR.index -> builder.tags = deserializer.deserializeMap(TAGS_DESCRIPTOR, GetAttributeGroupOperationDeserializerDeserializeGetAttributeGroupOperationBodyTagsClosure())
                // null means the object has no more fields.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
