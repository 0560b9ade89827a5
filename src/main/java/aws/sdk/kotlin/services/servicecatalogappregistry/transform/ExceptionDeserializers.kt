/*
 * Turns an error answer into one of the three modeled exceptions. Each deserializer reads only the
 * body's "message" member through the shared helper and passes it to the exception's constructor.
 * Status and headers are not read here.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.services.servicecatalogappregistry.model.InternalServerException
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ResourceNotFoundException
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ValidationException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class InternalServerExceptionDeserializer : HttpDeserialize<InternalServerException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse) =
        InternalServerException(deserializeErrorMessage(response))
}

internal class ValidationExceptionDeserializer : HttpDeserialize<ValidationException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse) =
        ValidationException(deserializeErrorMessage(response))
}

internal class ResourceNotFoundExceptionDeserializer : HttpDeserialize<ResourceNotFoundException> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse) =
        ResourceNotFoundException(deserializeErrorMessage(response))
}

// The three modeled errors carry one member, the "message" of the error body.
private suspend fun deserializeErrorMessage(response: HttpResponse): String? {
    // The descriptors are rebuilt on every call. Registering the field in OBJ_DESCRIPTOR below is
    // what gives it the index that findNextFieldIndex reports.
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
    }
    var message: String? = null
    // A null body is replaced by zero bytes rather than failing at this point.
    JsonDeserializer(response.body.readAll() ?: ByteArray(0)).deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Other members are skipped with skipValue, and the loop ends when findNextFieldIndex
            // returns null at the end of the object. If "message" appears twice, the later value
            // wins; if it is absent, the result stays null.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> message = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return message
}
