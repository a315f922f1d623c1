/*
 * Handles the HTTP response of a create-user call, yielding a CreateUserResponse on success and
 * throwing a WorkDocsException otherwise. The success path reads the User object of the JSON body
 * through the user document deserializer and ignores other keys. The error path parses the
 * restJson1 error, maps five codes to specific exceptions and uses a generic exception for the
 * rest. It attaches response metadata before throwing.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.CreateUserResponse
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

internal class CreateUserOperationDeserializer : HttpDeserializer.NonStreaming<CreateUserResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateUserResponse {
        val response = call.response
        // Only a success status reaches the builder, because the error function returns Nothing
        // and ends failed responses here.
        if (!response.status.isSuccess()) {
            throwCreateUserError(context, call, payload)
        }

        val builder = CreateUserResponse.Builder()
        // Without a payload, the response is built with user unset.
        if (payload != null) {
            deserializeCreateUserOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreateUserError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // Copies the call with a response that wraps the buffered payload, which is what the exception
    // deserializers parse.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // Reached only if the error body itself fails to parse, and the original failure is kept
        // as the cause.
        val e = WorkDocsException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }

    // For example, "EntityAlreadyExistsException" yields that type, while an unlisted or missing
    // code gives a generic exception with the parsed message.
    val e: WorkDocsException = when (errorDetails.code) {
        "EntityAlreadyExistsException" -> EntityAlreadyExistsExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "FailedDependencyException" -> FailedDependencyExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedOperationException" -> UnauthorizedOperationExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedResourceAccessException" -> UnauthorizedResourceAccessExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> WorkDocsException(errorDetails.message)
    }

    // Runs on every path that reaches it, so each thrown exception carries the response and the
    // parsed details.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeCreateUserOperationBody(builder: CreateUserResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val USER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("User"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(USER_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The user deserializer reads the entire nested object before control returns to
                // this loop.
                USER_DESCRIPTOR.index -> builder.user = deserializeUserDocument(deserializer)
                // A null index ends the object, and unmapped keys are skipped, not rejected.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
