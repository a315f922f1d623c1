/*
 * Maps the HTTP result of the abort-upload operation to a response or a thrown error. On success
 * the body is not read and an empty response is built; otherwise the error body is parsed as
 * restJson1, its code picks a specific exception deserializer, and the exception gets error
 * metadata before being thrown.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.AbortDocumentVersionUploadResponse
import aws.sdk.kotlin.services.workdocs.model.WorkDocsException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class AbortDocumentVersionUploadOperationDeserializer : HttpDeserializer.NonStreaming<AbortDocumentVersionUploadResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): AbortDocumentVersionUploadResponse {
        val response = call.response
        // throwAbortDocumentVersionUploadError returns Nothing, so the builder code below runs
        // only for success statuses.
        if (!response.status.isSuccess()) {
            throwAbortDocumentVersionUploadError(context, call, payload)
        }

        val builder = AbortDocumentVersionUploadResponse.Builder()
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwAbortDocumentVersionUploadError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Reattaches payload to the response, and wrappedCall carries it to the specific exception
    // deserializers.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // If the error body can't be parsed, a generic exception keeps the parse failure as its
        // cause, and metadata is set without error details.
        val e = WorkDocsException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }

    // Exact, case-sensitive code match: "EntityNotExistsException" goes to its deserializer, while
    // an unlisted code yields a generic WorkDocsException with the parsed message.
    val e: WorkDocsException = when (errorDetails.code) {
        "ConcurrentModificationException" -> ConcurrentModificationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "EntityNotExistsException" -> EntityNotExistsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "FailedDependencyException" -> FailedDependencyExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ProhibitedStateException" -> ProhibitedStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedOperationException" -> UnauthorizedOperationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedResourceAccessException" -> UnauthorizedResourceAccessExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> WorkDocsException(errorDetails.message)
    }

    // Applied to every branch after the exception is built, so response and error details are
    // attached whichever type was chosen.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}
