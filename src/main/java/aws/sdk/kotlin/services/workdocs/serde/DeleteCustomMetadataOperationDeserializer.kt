/*
 * Turns a DeleteCustomMetadata HTTP call into either an empty response or a thrown exception. The
 * deserializer checks the status first. On a non-success status it hands off to
 * throwDeleteCustomMetadataError, which parses the restJson1 error code and message. That function
 * then picks a matching exception deserializer or falls back to WorkDocsException, attaches error
 * metadata from the response, and throws.
 */
@file:JvmName("DeleteCustomMetadataOperationDeserializerKt")

package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DeleteCustomMetadataResponse
import aws.sdk.kotlin.services.workdocs.model.WorkDocsException
import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeleteCustomMetadataOperationDeserializer : HttpDeserializer.NonStreaming<DeleteCustomMetadataResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteCustomMetadataResponse {
        val response = call.response
        // throwDeleteCustomMetadataError returns Nothing, so for a non-success status control
        // never reaches the builder below.
        if (!response.status.isSuccess()) {
            throwDeleteCustomMetadataError(context, call, payload)
        }

        val builder = DeleteCustomMetadataResponse.Builder()

        // correctErrors runs before build, so whatever it sets on the builder is in the returned
        // response.
        builder.correctErrors()

        return builder.build()
    }
}

internal fun throwDeleteCustomMetadataError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error headers or payload cannot be parsed, the parse exception becomes the cause of a
    // WorkDocsException. That exception gets metadata with null details and is thrown, skipping
    // the code dispatch below.
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val err = WorkDocsException("Failed to parse response as 'restJson1' error", ex)
        err.setAseErrorMetadata(wrappedCall.response, null)
        throw err
    }

    // Any code outside the six listed, including a null code, falls to the else branch, which
    // gives a plain WorkDocsException holding only the parsed message.
    val ex = when (errorDetails.code) {
        "EntityNotExistsException" -> EntityNotExistsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedResourceAccessException" -> UnauthorizedResourceAccessExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "FailedDependencyException" -> FailedDependencyExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ProhibitedStateException" -> ProhibitedStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedOperationException" -> UnauthorizedOperationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> WorkDocsException(errorDetails.message)
    }
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
