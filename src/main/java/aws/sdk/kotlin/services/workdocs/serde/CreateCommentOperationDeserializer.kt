/*
 * Turns the HTTP response of the create-comment operation into either a CreateCommentResponse or a
 * thrown WorkDocsException. deserialize checks the status first. A non-success status goes to
 * throwCreateCommentError, which never returns, so the body parser runs only for success. The
 * error path reads the error code from the headers and payload, picks a matching per-exception
 * deserializer, attaches error metadata and throws. The success path reads the Comment member from
 * the JSON body through deserializeCommentDocument.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.CreateCommentResponse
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
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal class CreateCommentOperationDeserializer : HttpDeserializer.NonStreaming<CreateCommentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateCommentResponse {
        val response = call.response
        // throwCreateCommentError returns Nothing, so for a non-2xx status such as 404 control
        // never reaches the builder below.
        if (!response.status.isSuccess()) throwCreateCommentError(context, call, payload)
        val builder = CreateCommentResponse.Builder()
        
        if (payload != null) {
            deserializeCreateCommentOperationBody(builder, payload)
        }
        
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreateCommentError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The call is copied with its response wrapped by withPayload(payload). That copy, not the
    // original call, is handed to each exception deserializer and used for metadata.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    
    // If the error code cannot be parsed from the headers or payload, the parse failure becomes
    // the cause of a generic WorkDocsException. That exception gets metadata with null error
    // details and is thrown at once.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = WorkDocsException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }
    
    // Dispatches on the error code string. Each listed code builds its own exception type from the
    // payload. Any other code, for example one the service adds later, yields a plain
    // WorkDocsException carrying the parsed message.
    val e: WorkDocsException = when (errorDetails.code) {
        "DocumentLockedForCommentsException" -> DocumentLockedForCommentsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "EntityNotExistsException" -> EntityNotExistsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "FailedDependencyException" -> FailedDependencyExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidCommentOperationException" -> InvalidCommentOperationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ProhibitedStateException" -> ProhibitedStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedOperationException" -> UnauthorizedOperationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedResourceAccessException" -> UnauthorizedResourceAccessExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> WorkDocsException(errorDetails.message)
    }
    
    // Response metadata and the parsed error details are attached to every exception, known code
    // or not, right before it is thrown.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}
/**
 * Reads the success body. Only the Comment member is kept, parsed as a nested struct by
 * deserializeCommentDocument on the same deserializer. Other members are skipped, and an object
 * without Comment leaves builder.comment unset.
 */
internal fun deserializeCreateCommentOperationBody(builder: CreateCommentResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val COMMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Comment"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMMENT_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                COMMENT_DESCRIPTOR.index -> builder.comment = deserializeCommentDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
