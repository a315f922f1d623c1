/*
 * Maps the HTTP call for a DeleteDocument operation to a result. A success status yields an empty
 * response built from a fresh builder. Any other status goes to throwDeleteDocumentError, which
 * reads the restJson1 error details and builds the exception for the reported code. It then sets
 * error metadata from the payload-carrying response and throws, so no response object is returned
 * for a failed call.
 */
@file:JvmName("DeleteDocumentOperationDeserializerKt")

package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DeleteDocumentResponse
import aws.sdk.kotlin.services.workdocs.model.WorkDocsException
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteDocumentOperationDeserializer : HttpDeserializer.NonStreaming<DeleteDocumentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteDocumentResponse {
        val response = call.response
        // Because throwDeleteDocumentError has return type Nothing, failed calls never reach the
        // builder below.
        if (!response.status.isSuccess()) {
            throwDeleteDocumentError(context, call, payload)
        }

        val builder = DeleteDocumentResponse.Builder()

        // correctErrors is applied before build, so its changes to the builder show up in the
        // returned response.
        builder.correctErrors()

        return builder.build()
    }
}

internal fun throwDeleteDocumentError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // A parse failure is wrapped as the cause of a WorkDocsException. Its metadata is set with
    // null error details, and the per-code dispatch is skipped.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = WorkDocsException("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(wrappedCall.response, null)
        throw err
    }

    // Nine codes map to dedicated deserializers that each read the wrapped call. Any other code,
    // or a null code, yields a plain WorkDocsException with the parsed message.
    val ex = when (errorDetails.code) {
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "EntityNotExistsException" -> EntityNotExistsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "LimitExceededException" -> LimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedResourceAccessException" -> UnauthorizedResourceAccessExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "FailedDependencyException" -> FailedDependencyExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictingOperationException" -> ConflictingOperationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ProhibitedStateException" -> ProhibitedStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedOperationException" -> UnauthorizedOperationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> WorkDocsException(errorDetails.message)
    }
    // Metadata is set after the when, so dedicated and fallback exceptions alike get the response
    // and parsed error details attached.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
