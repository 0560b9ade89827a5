// Stand-in for the JSON error reader of the runtime that this library imports.
package aws.sdk.kotlin.runtime.protocol.json

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ErrorDetails(val code: String?, val message: String?)

object RestJsonErrorDeserializer {
    private val NAMES = listOf("code", "__type", "message", "Message")
    private val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        NAMES.forEach { field(SdkFieldDescriptor(SerialKind.String, JsonSerialName(it))) }
    }

    /** Throws when [payload] is not a JSON object. */
    fun deserialize(headers: Map<String, String>, payload: ByteArray?): ErrorDetails {
        val fields = mutableMapOf<String, String>()
        // A null payload is parsed here as an empty document and throws; the SDK's deserializer
        // skips the body when it is null.
        val iterator = JsonDeserializer(payload ?: ByteArray(0)).deserializeStruct(OBJ_DESCRIPTOR)
        while (true) {
            val index = iterator.findNextFieldIndex() ?: break
            if (index < NAMES.size) fields[NAMES[index]] = iterator.deserializeString() else iterator.skipValue()
        }
        // "namespace#Code:extra" names the code "Code"
        val code = (headers["X-Amzn-ErrorType"] ?: fields["code"] ?: fields["__type"])?.substringAfter('#')?.substringBefore(':')
        return ErrorDetails(code, fields["message"] ?: fields["Message"])
    }
}
