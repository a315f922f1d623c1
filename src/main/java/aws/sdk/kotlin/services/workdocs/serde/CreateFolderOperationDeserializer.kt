/*
 * Converts the HTTP response of a create-folder call into a CreateFolderResponse or throws a
 * WorkDocsException. On success, the Metadata object in the JSON body is read with the
 * folder-metadata document deserializer, and other keys are skipped. On a non-success status, the
 * error function parses the error code and maps it to one of ten specific exceptions, falling back
 * to a generic one, and always throws.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.CreateFolderResponse
import aws.sdk.kotlin.services.workdocs.model.WorkDocsException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class CreateFolderOperationDeserializer : HttpDeserializer.NonStreaming<CreateFolderResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateFolderResponse {
        val response = call.response
        // The status is checked before the builder exists, because the error function returns
        // Nothing, so the success-only code below never sees a failed response.
        if (!response.status.isSuccess()) {
            throwCreateFolderError(context, call, payload)
        }

        val builder = CreateFolderResponse.Builder()
        // With no payload, the builder is built empty and metadata stays unset.
        if (payload != null) {
            deserializeCreateFolderOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreateFolderError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Wraps the response together with the payload bytes, so every exception deserializer below
    // reads the same body again from the copied call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // Reached only when the error body itself is unreadable; the thrown exception keeps the
        // parse failure as its cause and gets metadata with null details.
        val e = WorkDocsException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }

    // The code is matched exactly as a string: "EntityAlreadyExistsException" picks that
    // deserializer, while a code that differs only in case, or no code at all, falls to the
    // generic exception with the parsed message.
    val e: WorkDocsException = when (errorDetails.code) {
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictingOperationException" -> ConflictingOperationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "EntityAlreadyExistsException" -> EntityAlreadyExistsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "EntityNotExistsException" -> EntityNotExistsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "FailedDependencyException" -> FailedDependencyExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ProhibitedStateException" -> ProhibitedStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedOperationException" -> UnauthorizedOperationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedResourceAccessException" -> UnauthorizedResourceAccessExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> WorkDocsException(errorDetails.message)
    }

    // Runs for both specific and generic exceptions, so every thrown error carries the response
    // and the parsed details.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeCreateFolderOperationBody(builder: CreateFolderResponse.Builder, payload: ByteArray) {
    // Reads the whole body as one JSON object, in which only the Metadata key is mapped.
    val deserializer = JsonDeserializer(payload)
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Metadata"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(METADATA_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The folder-metadata reader consumes the entire nested object from the shared
                // stream before the loop looks for the next key.
                METADATA_DESCRIPTOR.index -> builder.metadata = deserializeFolderMetadataDocument(deserializer)
                // A null index means the object is exhausted, and unmapped keys are skipped, so
                // extra fields in the body do not fail parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
