/*
 * Turns the HTTP response of DeactivateUser into either a result or an exception. A success status
 * gives an empty DeactivateUserResponse. Any other status goes to throwDeactivateUserError, which
 * reads the restJson1 error code, picks the matching exception deserializer and always throws,
 * with the response and error details attached as metadata.
 */
@file:JvmName("DeactivateUserOperationDeserializerKt")

package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DeactivateUserResponse
import aws.sdk.kotlin.services.workdocs.model.WorkDocsException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class DeactivateUserOperationDeserializer : HttpDeserializer.NonStreaming<DeactivateUserResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeactivateUserResponse {
        // throwDeactivateUserError returns Nothing, so the builder below runs only for a success
        // status.
        if (!call.response.status.isSuccess()) throwDeactivateUserError(context, call, payload)

        return DeactivateUserResponse.Builder().apply {
            correctErrors()
        }.build()
    }
}

internal fun throwDeactivateUserError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload comes in separately, so it is put back into a copy of the response; the
    // exception deserializers and the error metadata then see the body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(
            call.response.headers,
            payload,
    )
    } catch(ex: Exception) {
        // If the error body cannot be parsed, the generic WorkDocsException keeps the parse
        // failure as its cause and gets response metadata but no error details.
        throw WorkDocsException("Failed to parse response as 'restJson1' error", ex).also {
            it.setAseErrorMetadata(wrappedCall.response, info = null)
        }
    }

    // An unrecognized or null code falls through to a generic WorkDocsException that carries only
    // the parsed message.
    throw when (errorDetails.code) {
        "EntityNotExistsException" -> EntityNotExistsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedResourceAccessException" -> UnauthorizedResourceAccessExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "FailedDependencyException" -> FailedDependencyExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedOperationException" -> UnauthorizedOperationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> WorkDocsException(errorDetails.message)
    }.also { it.setAseErrorMetadata(wrappedResponse, errorDetails) }
}
