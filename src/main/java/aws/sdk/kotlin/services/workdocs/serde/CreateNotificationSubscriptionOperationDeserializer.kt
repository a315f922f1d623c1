/*
 * Converts a create-notification-subscription HTTP response into a
 * CreateNotificationSubscriptionResponse or throws a WorkDocsException. On success, the
 * Subscription object is read from the JSON body through the subscription document deserializer.
 * On failure, the restJson1 error is parsed and only two codes map to specific exceptions, with
 * every other code thrown as a generic WorkDocsException.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.CreateNotificationSubscriptionResponse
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

internal class CreateNotificationSubscriptionOperationDeserializer : HttpDeserializer.NonStreaming<CreateNotificationSubscriptionResponse> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateNotificationSubscriptionResponse {
        val response = call.response
        // The error function returns Nothing, so this branch always ends in a thrown exception.
        if (!response.status.isSuccess()) {
            throwCreateNotificationSubscriptionError(context, call, payload)
        }

        val builder = CreateNotificationSubscriptionResponse.Builder()
        // A missing payload on success still yields a response, with subscription left unset.
        if (payload != null) {
            deserializeCreateNotificationSubscriptionOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwCreateNotificationSubscriptionError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // The response copy holds the payload already read, so the specific deserializers and the
    // metadata step see the same body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)

    // If the error itself fails to parse, an exception is thrown at once with the cause attached
    // and no error details in the metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = WorkDocsException("Failed to parse response as 'restJson1' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }

    // Only "ServiceUnavailableException" and "UnauthorizedResourceAccessException" get their own
    // types here; for example, an "EntityNotExistsException" code becomes a generic exception
    // carrying the parsed message.
    val e: WorkDocsException = when (errorDetails.code) {
        "ServiceUnavailableException" -> ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
        "UnauthorizedResourceAccessException" -> UnauthorizedResourceAccessExceptionDeserializer().deserialize(context, wrappedCall, payload)
        else -> WorkDocsException(errorDetails.message)
    }

    // Attached on both the specific and the generic path before throwing.
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeCreateNotificationSubscriptionOperationBody(builder: CreateNotificationSubscriptionResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val SUBSCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Subscription"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SUBSCRIPTION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader consumes the whole Subscription object from the shared stream
                // before the loop looks for the next key.
                SUBSCRIPTION_DESCRIPTOR.index -> builder.subscription = deserializeSubscriptionDocument(deserializer)
                // null marks the end of the object, and other keys are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
