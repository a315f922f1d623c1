/*
 * Handles the HTTP call for a DeleteDocumentVersion operation. A success status returns an empty
 * response from a new builder. Any other status goes to throwDeleteDocumentVersionError, which
 * parses the restJson1 error code and message. It builds the exception for that code, or a
 * WorkDocsException for an unlisted or missing code, attaches metadata from the payload-carrying
 * response, and throws.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DeleteDocumentVersionResponse
import aws.sdk.kotlin.services.workdocs.model.WorkDocsException
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteDocumentVersionOperationDeserializer : HttpDeserializer.NonStreaming<DeleteDocumentVersionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteDocumentVersionResponse {
        val response = call.response
        // throwDeleteDocumentVersionError returns Nothing, so a non-success status never reaches
        // the builder below.
        if (!response.status.isSuccess()) {
            throwDeleteDocumentVersionError(context, call, payload)
        }

        val builder = DeleteDocumentVersionResponse.Builder()

        // correctErrors is called before build, so whatever it sets on the builder is part of the
        // returned response.
        builder.correctErrors()

        return builder.build()
    }
}

internal fun throwDeleteDocumentVersionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing  {
    // The wrapped response and call carry the payload bytes so each deserializer below can read
    // them again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // On a parse failure, the WorkDocsException keeps the parse error as its cause. It receives
    // metadata from the wrapped response with null details inside also, before being thrown.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw WorkDocsException("Failed to parse response as 'restJson1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    // Eight codes have their own deserializers reading the wrapped call. Any other or null code
    // becomes a WorkDocsException carrying only the parsed message.
    val ex = when (errorDetails.code) {
        "UnauthorizedResourceAccessException" -> UnauthorizedResourceAccessExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "EntityNotExistsException" -> EntityNotExistsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "FailedDependencyException" -> FailedDependencyExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedOperationException" -> UnauthorizedOperationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ConflictingOperationException" -> ConflictingOperationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidOperationException" -> InvalidOperationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ProhibitedStateException" -> ProhibitedStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> WorkDocsException(errorDetails.message)
    }
    // Metadata is attached after the when, so every exception built above carries the response and
    // error details.
    setAseErrorMetadata(ex, wrappedResponse, errorDetails)
    throw ex
}
