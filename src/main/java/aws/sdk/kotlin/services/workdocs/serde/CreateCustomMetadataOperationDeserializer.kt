/*
 * Turns the HTTP response of the create-custom-metadata call into a result, or into a thrown
 * service exception. On a success status the result is built with no fields read from the body.
 * Any other status goes to the error function, which reads the restJson1 error code, picks a
 * matching exception deserializer and attaches error metadata before throwing.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.CreateCustomMetadataResponse
import aws.sdk.kotlin.services.workdocs.model.WorkDocsException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CreateCustomMetadataOperationDeserializer : HttpDeserializer.NonStreaming<CreateCustomMetadataResponse> {
    /**
     * The error function returns Nothing, so the builder code below runs only for success
     * statuses.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateCustomMetadataResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwCreateCustomMetadataError(context, call, payload)
        }
        val builder = CreateCustomMetadataResponse.Builder()
        // No payload fields are read, so the builder goes from its correction step straight to
        // build.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Every path through this function ends in a throw.
 */
internal fun throwCreateCustomMetadataError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload is wrapped into a copy of the call, so the exception deserializers and the
    // metadata see the body bytes that were already read.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error body cannot be parsed, a generic WorkDocsException is thrown with the parse
    // failure as its cause, and its metadata is set with no error details.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val exception = WorkDocsException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(exception, wrappedCall.response, null)
        throw exception
    }

    // Known error codes map to their own exception types. Any other code, including an
    // unrecognised one, becomes a generic WorkDocsException carrying the parsed message.
    val exception = when (errorDetails.code) {
        "EntityNotExistsException" -> EntityNotExistsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedResourceAccessException" -> UnauthorizedResourceAccessExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "FailedDependencyException" -> FailedDependencyExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "CustomMetadataLimitExceededException" -> CustomMetadataLimitExceededExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ProhibitedStateException" -> ProhibitedStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedOperationException" -> UnauthorizedOperationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> WorkDocsException(errorDetails.message)
    }
    // Metadata is attached to whichever exception was chosen, including the generic fallback.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}
