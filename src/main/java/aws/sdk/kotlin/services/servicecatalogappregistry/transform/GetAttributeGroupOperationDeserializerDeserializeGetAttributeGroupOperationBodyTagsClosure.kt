/*
 * Reads string keys and values from a map entry iterator into a map, as a suspend function object
 * that takes the iterator.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.smithy.kotlin.runtime.serde.Deserializer

// Reads the "tags" map entries; entries with a null value are skipped.
internal class GetAttributeGroupOperationDeserializerDeserializeGetAttributeGroupOperationBodyTagsClosure :
    suspend (Deserializer.EntryIterator) -> Map<String, String> {

    override suspend fun invoke(iterator: Deserializer.EntryIterator): Map<String, String> = with(iterator) {
        // Insertion order is kept; a repeated key overwrites its earlier value.
        val tags = linkedMapOf<String, String>()
        while (hasNextEntry()) {
            val key = key()
            if (nextHasValue()) {
                tags[key] = deserializeString()
            } else {
                // Consumes the null so the iterator advances to the next entry.
                deserializeNull()
            }
        }
        return tags
    }
}
