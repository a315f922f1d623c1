/*
 * Turns the HTTP reply to an InitiateDocumentVersionUpload call into either a response object or a
 * thrown exception. The deserialize method checks the status code first. A failed status goes to
 * throwInitiateDocumentVersionUploadError, which never returns. A successful payload goes to
 * deserializeInitiateDocumentVersionUploadOperationBody, which fills the shared builder before
 * correctErrors and build run. On the error path, the code reads the restJson1 error code, chooses
 * the matching modeled exception deserializer, attaches error metadata and throws the result.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.InitiateDocumentVersionUploadResponse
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

class InitiateDocumentVersionUploadOperationDeserializer :
    HttpDeserializer.NonStreaming<InitiateDocumentVersionUploadResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): InitiateDocumentVersionUploadResponse {
        val response = call.response
        // The error function returns Nothing, so on any non-success status execution stops here
        // and no builder is ever created.
        if (!response.status.isSuccess()) throwInitiateDocumentVersionUploadError(
            context,
            call,
            payload
        )

        val builder = InitiateDocumentVersionUploadResponse.Builder()
        // A null payload does not fail here; it leaves both fields unset, and correctErrors and
        // build still run.
        if (payload != null) deserializeInitiateDocumentVersionUploadOperationBody(builder, payload)
        builder.correctErrors()
        return builder.build()
    }
}

fun throwInitiateDocumentVersionUploadError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload was already read, so it is wrapped back into the response; the exception
    // deserializers and the metadata then see the same body bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        // The error code and message come from the headers and the JSON body. If parsing throws, a
        // generic WorkDocsException carries the cause, and its metadata is taken from the response
        // with no error details.
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw WorkDocsException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedCall.response, null)
        }
    }
    // Map the service error code to its modeled exception
    val e: WorkDocsException = when (errorDetails.code) {
        "StorageLimitExceededException" -> StorageLimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ResourceAlreadyCheckedOutException" -> ResourceAlreadyCheckedOutExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "StorageLimitWillExceedException" -> StorageLimitWillExceedExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "EntityNotExistsException" -> EntityNotExistsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "EntityAlreadyExistsException" -> EntityAlreadyExistsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidPasswordException" -> InvalidPasswordExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "DraftUploadOutOfSyncException" -> DraftUploadOutOfSyncExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedResourceAccessException" -> UnauthorizedResourceAccessExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidArgumentException" -> InvalidArgumentExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "FailedDependencyException" -> FailedDependencyExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ProhibitedStateException" -> ProhibitedStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedOperationException" -> UnauthorizedOperationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> WorkDocsException(errorDetails.message)
    }
    // Metadata is set after the when, so every branch gets the same response and error details.
    // This includes the fallback for an unknown code, which keeps only the message.
    setAseErrorMetadata(e, wrappedResponse, errorDetails)
    throw e
}

/**
 * The descriptors are rebuilt on each call, and their indexes are compared with findNextFieldIndex
 * to route each JSON key to the matching builder property.
 */
@Suppress("NAME_SHADOWING", "LocalVariableName")
fun deserializeInitiateDocumentVersionUploadOperationBody(builder: InitiateDocumentVersionUploadResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val METADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Metadata"))
    val UPLOADMETADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("UploadMetadata"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(METADATA_DESCRIPTOR)
        field(UPLOADMETADATA_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        OuterLoop@ while (true) {
            // Fields are handled in whatever order they arrive. A null index marks the end of the
            // object and is the only exit from the loop. Any key that is not modeled is skipped,
            // so extra fields in the reply do not break parsing.
            when (findNextFieldIndex()) {
                // Nested structures are read by their own document deserializers, which consume
                // from the same deserializer and leave it positioned at the next key.
                METADATA_DESCRIPTOR.index -> builder.metadata = deserializeDocumentMetadataDocument(deserializer)
                UPLOADMETADATA_DESCRIPTOR.index -> builder.uploadMetadata = deserializeUploadMetadataDocument(deserializer)
                null -> break@OuterLoop
                else -> skipValue()
            }
        }
    }
}
