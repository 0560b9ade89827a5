/*
 * Turns the HTTP response of the GetAttributeGroup operation into either a
 * GetAttributeGroupResponse or a thrown exception. A status outside 2xx goes to
 * throwGetAttributeGroupError, which reads the body once and parses its restJson1 error code and
 * message. It then chooses a modeled exception by that code and attaches error metadata on each of
 * its paths. A 2xx body is read in full and fed through a JSON struct reader, built from per-field
 * descriptors, that fills the builder. A null body yields a response with no fields set.
 */
package aws.sdk.kotlin.services.servicecatalogappregistry.transform

import aws.sdk.kotlin.runtime.UnknownServiceErrorException
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.servicecatalogappregistry.model.GetAttributeGroupResponse
import aws.sdk.kotlin.services.servicecatalogappregistry.model.ServiceCatalogAppRegistryException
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

internal class GetAttributeGroupOperationDeserializer : HttpDeserialize<GetAttributeGroupResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): GetAttributeGroupResponse {
        // The range is inclusive, so 200 and 299 both count as success while 300 or 404 do not;
        // throwGetAttributeGroupError throws on every path, so the lines below run only for 2xx.
        if (response.status !in 200..299) throwGetAttributeGroupError(context, response)
        val builder = GetAttributeGroupResponse.builder()
        response.body.readAll()?.let { deserializeGetAttributeGroupOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwGetAttributeGroupError(context: ExecutionContext, response: HttpResponse) {
    val payload = response.body.readAll()
    // The modeled deserializers and the metadata calls receive this wrapped response carrying the
    // bytes read above, not the original response.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // the error body could not be parsed, so report it as an unknown service error
        throw UnknownServiceErrorException("failed to parse response as restJson1 error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Codes are compared as exact strings; for example "ValidationException" selects
    // ValidationExceptionDeserializer, while any other code gives null.
    val modeledExceptionDeserializer: HttpDeserialize<*>? = when (errorDetails.code) {
        "InternalServerException" -> InternalServerExceptionDeserializer()
        "ValidationException" -> ValidationExceptionDeserializer()
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer()
        else -> null
    }

    if (modeledExceptionDeserializer != null) {
        val modeledException =
            modeledExceptionDeserializer.deserialize(context, wrappedResponse) as ServiceCatalogAppRegistryException
        setAseErrorMetadata(modeledException, wrappedResponse, errorDetails)
        throw modeledException
    }
    // Unrecognised codes keep the parsed message and get the same error metadata.
    throw ServiceCatalogAppRegistryException(errorDetails.message).also {
        setAseErrorMetadata(it, wrappedResponse, errorDetails)
    }
}

/**
 * Rebuilds every field descriptor on each call and passes the same descriptors to both the object
 * descriptor and the field-reading closure, so names and kinds stay matched.
 */
private suspend fun deserializeGetAttributeGroupOperationBody(builder: GetAttributeGroupResponse.DslBuilder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("arn"))
    val ATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("attributes"))
    // creationTime and lastUpdateTime are read as timestamps; the attributes field is read as a
    // plain string, not as a nested object.
    val CREATIONTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("creationTime"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("description"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("id"))
    val LASTUPDATETIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("lastUpdateTime"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build(
        GetAttributeGroupOperationDeserializerDeserializeGetAttributeGroupOperationBodyOBJDESCRIPTORClosure(
            ARN_DESCRIPTOR,
            ATTRIBUTES_DESCRIPTOR,
            CREATIONTIME_DESCRIPTOR,
            DESCRIPTION_DESCRIPTOR,
            ID_DESCRIPTOR,
            LASTUPDATETIME_DESCRIPTOR,
            NAME_DESCRIPTOR,
            TAGS_DESCRIPTOR
        )
    )

    // The same deserializer instance goes to the fields closure, so its reads continue from the
    // current position while deserializeStruct walks the object.
    deserializer.deserializeStruct(
        OBJ_DESCRIPTOR,
        GetAttributeGroupOperationDeserializerDeserializeGetAttributeGroupOperationBodyFieldsClosure(
            ARN_DESCRIPTOR,
            builder,
            ATTRIBUTES_DESCRIPTOR,
            CREATIONTIME_DESCRIPTOR,
            DESCRIPTION_DESCRIPTOR,
            ID_DESCRIPTOR,
            LASTUPDATETIME_DESCRIPTOR,
            NAME_DESCRIPTOR,
            TAGS_DESCRIPTOR,
            deserializer
        )
    )
}
