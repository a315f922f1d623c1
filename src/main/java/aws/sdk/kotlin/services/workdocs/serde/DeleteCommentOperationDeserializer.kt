/*
 * Turns the HTTP response of DeleteComment into either a result or an exception. A success status
 * gives an empty DeleteCommentResponse. Otherwise throwDeleteCommentError parses the restJson1
 * error code and maps it to one of seven specific exception deserializers or to a generic
 * WorkDocsException. It then throws that exception with the response and error details attached.
 */
@file:JvmName("DeleteCommentOperationDeserializerKt")

package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DeleteCommentResponse
import aws.sdk.kotlin.services.workdocs.model.WorkDocsException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteCommentOperationDeserializer : HttpDeserializer.NonStreaming<DeleteCommentResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteCommentResponse {
        // A non-success status never returns from here, because the error function's return type
        // is Nothing.
        if (!call.response.status.isSuccess()) throwDeleteCommentError(context, call, payload)

        return DeleteCommentResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}

internal fun throwDeleteCommentError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    // wrappedCall carries the payload-backed response, so each exception deserializer reads the
    // same body bytes that RestJsonErrorDeserializer parsed.
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        // The code is taken from the response headers and the payload, and any exception thrown
        // during parsing is handled by the catch below.
        RestJsonErrorDeserializer.deserialize(
            call.response.headers,
            payload,
    )
    } catch(ex: Exception) {
        throw WorkDocsException("Failed to parse response as 'restJson1' error", ex).also {
            it.setAseErrorMetadata(wrappedCall.response, info = null)
        }
    }

    // For example, the code DocumentLockedForCommentsException is built by its own deserializer,
    // while an unknown code gives a WorkDocsException with only the message. In both cases
    // setAseErrorMetadata attaches the wrapped response and the details.
    throw when (errorDetails.code) {
        "EntityNotExistsException" -> EntityNotExistsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedResourceAccessException" -> UnauthorizedResourceAccessExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "FailedDependencyException" -> FailedDependencyExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ProhibitedStateException" -> ProhibitedStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "DocumentLockedForCommentsException" -> DocumentLockedForCommentsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedOperationException" -> UnauthorizedOperationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> WorkDocsException(errorDetails.message)
    }.also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
}
