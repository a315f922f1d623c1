/*
 * Turns the HTTP response of a get-folder call into a GetFolderResponse, or throws a
 * WorkDocsException subtype when the status is not a success. The deserialize method dispatches on
 * the status, and only successful calls reach deserializeGetFolderOperationBody. That function
 * fills the builder from the JSON object's CustomMetadata map and Metadata struct.
 * throwGetFolderError reads the REST-JSON error code and maps it to a typed exception, or to a
 * generic one if the code is not known.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.GetFolderResponse
import aws.sdk.kotlin.services.workdocs.model.WorkDocsException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class GetFolderOperationDeserializer : HttpDeserializer.NonStreaming<GetFolderResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetFolderResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // Because this call never returns, failed responses are never read as folder data.
            throwGetFolderError(context, call, payload)
        }

        val builder = GetFolderResponse.Builder()
        // An absent body yields a response built from an empty builder, not an error.
        if (payload != null) {
            deserializeGetFolderOperationBody(builder, payload)
        }

        return builder.correctErrors().build()
    }
}

/**
 * The error path always throws. It throws from the catch block when the error cannot be parsed,
 * and at the end with the mapped exception otherwise.
 */
internal fun throwGetFolderError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The already-read payload is attached to a copied response so that each exception
    // deserializer can read the error body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // The original parse failure is kept as the cause. Metadata is attached with null error
        // details because no code or message could be read.
        val e = WorkDocsException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }

    // Unlike the document-version error mapping, this one also recognises
    // InvalidArgumentException. Any code not listed becomes a WorkDocsException with the parsed
    // message.
    val e: WorkDocsException = when (errorDetails.code) {
        "EntityNotExistsException" -> EntityNotExistsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "FailedDependencyException" -> FailedDependencyExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidArgumentException" -> InvalidArgumentExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ProhibitedStateException" -> ProhibitedStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedOperationException" -> UnauthorizedOperationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedResourceAccessException" -> UnauthorizedResourceAccessExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> WorkDocsException(errorDetails.message)
    }

    // Metadata is set after the exception is chosen so that every branch, the fallback included,
    // carries the response and parsed error details.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeGetFolderOperationBody(builder: GetFolderResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CUSTOMMETADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("CustomMetadata"))
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Metadata"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CUSTOMMETADATA_DESCRIPTOR)
        field(METADATA_DESCRIPTOR)
    }
    // Fields can arrive in any order. A repeated field overwrites the earlier value, and
    // unrecognised keys are skipped.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CUSTOMMETADATA_DESCRIPTOR.index -> builder.customMetadata = deserializer.deserializeMap(CUSTOMMETADATA_DESCRIPTOR) {
                    val map0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        // Each map entry must have a non-null string value;
                        // {"CustomMetadata":{"k":null}} fails here with a
                        // DeserializationException.
                        val v0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'CustomMetadata'.") }
                        // A key seen twice keeps its last value; for example {"a":"1","a":"2"}
                        // stores a=2.
                        map0[k0] = v0
                    }
                    map0
                }
                // Folder metadata is read by a separate struct deserializer that consumes the
                // whole nested object from the same token stream.
                METADATA_DESCRIPTOR.index -> builder.metadata = deserializeFolderMetadataDocument(deserializer)
                // A null index means the end of the top-level object, which ends the labelled
                // loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
