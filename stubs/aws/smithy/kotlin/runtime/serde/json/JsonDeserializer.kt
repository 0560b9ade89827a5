// Stand-in for the JSON runtime that this library imports; the parsing itself is Jackson's streaming parser.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken

/** The key under which a field stands in a JSON object. */
class JsonSerialName(val name: String) : FieldTrait

/**
 * Reads one JSON document as a stream of tokens. After a field or an entry has been found, the
 * parser stands on its value, which the next call reads or skips.
 */
class JsonDeserializer(payload: ByteArray) : Deserializer, Deserializer.EntryIterator {
    private val parser = JsonFactory().createParser(payload)

    private fun enterObject() {
        if (parser.currentToken == null) parser.nextToken()
        check(parser.currentToken == JsonToken.START_OBJECT) { "expected a JSON object, found ${parser.currentToken}" }
    }

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        enterObject()
        return object : Deserializer.FieldIterator {
            override fun findNextFieldIndex(): Int? {
                while (parser.nextToken() == JsonToken.FIELD_NAME) {
                    val name = parser.currentName()
                    // a field whose value is null is read as absent
                    if (parser.nextToken() == JsonToken.VALUE_NULL) continue
                    val field = descriptor.fields.find { field -> field.traits.any { it is JsonSerialName && it.name == name } }
                    return field?.index ?: descriptor.fields.size
                }
                return null
            }

            override fun skipValue() {
                parser.skipChildren()
            }

            override fun deserializeString(): String = this@JsonDeserializer.deserializeString()
        }
    }

    override fun deserializeMap(descriptor: SdkFieldDescriptor): Deserializer.EntryIterator {
        enterObject()
        return this
    }

    override fun hasNextEntry(): Boolean = parser.nextToken() == JsonToken.FIELD_NAME

    override fun key(): String = parser.currentName().also { parser.nextToken() }

    override fun nextHasValue(): Boolean = parser.currentToken != JsonToken.VALUE_NULL

    override fun deserializeString(): String = parser.valueAsString ?: error("expected a string, found ${parser.currentToken}")

    override fun deserializeNull(): Nothing? = null
}
