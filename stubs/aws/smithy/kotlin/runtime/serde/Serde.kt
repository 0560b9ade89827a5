// Stand-in for the serialization runtime that this library imports: descriptors and the deserializer contract.
package aws.smithy.kotlin.runtime.serde

enum class SerialKind { String, Timestamp, Map }

/** Something known of a field besides its kind, such as its name in a JSON document. */
interface FieldTrait

class SdkFieldDescriptor(val kind: SerialKind, vararg val traits: FieldTrait) {
    /** Position of this field in the object descriptor it was registered with. */
    var index: Int = -1
        internal set
}

class SdkObjectDescriptor private constructor(val fields: List<SdkFieldDescriptor>) {
    class DslBuilder {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        fun field(field: SdkFieldDescriptor) {
            field.index = fields.size
            fields += field
        }
    }

    companion object {
        fun build(block: DslBuilder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(DslBuilder().apply(block).fields)
    }
}

interface Deserializer {
    fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator
    fun deserializeMap(descriptor: SdkFieldDescriptor): EntryIterator

    interface FieldIterator {
        /** Index of the next field's descriptor, an index no descriptor has for an unknown field, or null at the object's end. */
        fun findNextFieldIndex(): Int?
        fun skipValue()
        fun deserializeString(): String
    }

    interface EntryIterator {
        fun hasNextEntry(): Boolean
        fun key(): String
        fun nextHasValue(): Boolean
        fun deserializeString(): String
        fun deserializeNull(): Nothing?
    }
}

suspend fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: suspend Deserializer.FieldIterator.() -> T): T =
    deserializeStruct(descriptor).block()

suspend fun <T> Deserializer.deserializeMap(descriptor: SdkFieldDescriptor, block: suspend Deserializer.EntryIterator.() -> T): T =
    deserializeMap(descriptor).block()
