/*
 * Turns the HTTP response of an UpdateUser call into either an UpdateUserResponse or a thrown
 * exception. deserialize checks the status first. A failing status goes to throwUpdateUserError,
 * which reads the restJson1 error code and hands the call to the matching typed exception
 * deserializer. A successful status has its JSON body read by deserializeUpdateUserOperationBody
 * into a response builder.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.UpdateUserResponse
import aws.sdk.kotlin.services.workdocs.model.WorkDocsException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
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

internal class UpdateUserOperationDeserializer : HttpDeserializer.NonStreaming<UpdateUserResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UpdateUserResponse {
        val response = call.response
        if (!response.status.isSuccess()) {
            // throwUpdateUserError returns Nothing, so on a failing status control never reaches
            // the body parsing below.
            throwUpdateUserError(context, call, payload)
        }

        val builder = UpdateUserResponse.Builder()
        // With a null payload the builder stays empty, so the response is built without a user.
        if (payload != null) {
            deserializeUpdateUserOperationBody(builder, payload)
        }
        // This runs for both a parsed builder and an empty one, just before build.
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwUpdateUserError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The payload has already been read, so it is put back onto a copy of the response. The typed
    // deserializers and the error metadata receive this copy rather than the original call.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // No error details could be parsed, so the metadata is set with null details, and the
        // parse failure is kept as the cause.
        throw WorkDocsException("Failed to parse response as 'restJson1' error", ex)
            .also { it.setAseErrorMetadata(wrappedCall.response, null) }
    }
    // Each known code picks its own deserializer, which is given wrappedCall so it can read the
    // body again. For example, "ProhibitedStateException" goes to
    // ProhibitedStateExceptionDeserializer. Any other code falls through to a plain
    // WorkDocsException that carries only the parsed message.
    val exception = when (errorDetails.code) {
        "EntityNotExistsException" -> EntityNotExistsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedResourceAccessException" -> UnauthorizedResourceAccessExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "InvalidArgumentException" -> InvalidArgumentExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "FailedDependencyException" -> FailedDependencyExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "DeactivatingLastSystemUserException" -> DeactivatingLastSystemUserExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ProhibitedStateException" -> ProhibitedStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedOperationException" -> UnauthorizedOperationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "IllegalUserStateException" -> IllegalUserStateExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> WorkDocsException(errorDetails.message)
    }
    // Error metadata is attached on both paths, to the typed exceptions and to the generic one.
    exception.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeUpdateUserOperationBody(builder: UpdateUserResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // These descriptors are local, so they are rebuilt on every call.
    val USER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("User"))

    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(USER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // findNextFieldIndex returns null at the end of the object, which ends the loop.
            // Unknown keys are skipped, so extra fields in the response do not break parsing.
            when(findNextFieldIndex()) {
                // The nested user object is read by deserializeUserDocument from the same
                // deserializer, which continues at its current position.
                USER_DESCRIPTOR.index -> builder.user = deserializeUserDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
