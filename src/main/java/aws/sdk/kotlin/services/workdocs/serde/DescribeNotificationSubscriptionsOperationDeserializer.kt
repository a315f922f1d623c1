/*
 * Turns the HTTP response of the describe-notification-subscriptions call into either a response
 * object or a thrown exception. deserialize checks the status first, and any non-success status is
 * sent to throwDescribeNotificationSubscriptionsError, which never returns. On success,
 * deserializeDescribeNotificationSubscriptionsOperationBody fills the builder from the JSON body
 * before correctErrors and build run. The error path reads the error code and maps three known
 * codes to their own exception types. Any other code falls back to a generic WorkDocsException.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DescribeNotificationSubscriptionsResponse
import aws.sdk.kotlin.services.workdocs.model.Subscription
import aws.sdk.kotlin.services.workdocs.model.WorkDocsException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class DescribeNotificationSubscriptionsOperationDeserializer : HttpDeserializer.NonStreaming<DescribeNotificationSubscriptionsResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?,
    ): DescribeNotificationSubscriptionsResponse {
        // The error function returns Nothing, so the lines below run only for a success status.
        if (!call.response.status.isSuccess()) { throwDescribeNotificationSubscriptionsError(context, call, payload) }
        val builder = DescribeNotificationSubscriptionsResponse.Builder()
        // With no body, the builder keeps its defaults, but correctErrors and build still run.
        if (payload != null) {
            deserializeDescribeNotificationSubscriptionsOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun throwDescribeNotificationSubscriptionsError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // The copied call carries a response holding the already-read payload, so the per-code
    // deserializers and the error metadata can read the body again.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        // An unparseable error body still throws, wrapping the parse failure as its cause, and is
        // given metadata with no error details.
        val err = WorkDocsException("Failed to parse response as 'restJson1' error", ex)
        setAseErrorMetadata(err, wrappedCall.response, null)
        throw err
    }
    // A code with no branch here, or a missing code, skips every branch and ends in the generic
    // exception below, which carries the service's message.
    when (errorDetails.code) {
        "EntityNotExistsException" -> {
            val err = EntityNotExistsExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
        "ServiceUnavailableException" -> {
            val err = ServiceUnavailableExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
        "UnauthorizedResourceAccessException" -> {
            val err = UnauthorizedResourceAccessExceptionDeserializer().deserialize(context, wrappedCall, payload)
            setAseErrorMetadata(err, wrappedResponse, errorDetails)
            throw err
        }
    }
    val message = errorDetails.message
    val exception = WorkDocsException(message)
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

@Suppress("NAME_SHADOWING", "UNUSED_CHANGED_VALUE", "UNUSED_VARIABLE")
internal fun deserializeDescribeNotificationSubscriptionsOperationBody(builder: DescribeNotificationSubscriptionsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MARKER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Marker"))
    val SUBSCRIPTIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Subscriptions"))
    // Each field gets its index from the order of these field calls, and findNextFieldIndex
    // returns those indices for matching JSON keys.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MARKER_DESCRIPTOR)
        field(SUBSCRIPTIONS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // Keys may come in any order, and a repeated key overwrites the value set earlier.
            when (findNextFieldIndex()) {
                MARKER_DESCRIPTOR.index -> builder.marker = deserializeString()
                SUBSCRIPTIONS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<Subscription>()
                    deserializer.deserializeList(SUBSCRIPTIONS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A null entry inside the Subscriptions array fails the whole parse
                            // instead of being dropped.
                            val el0 = if (nextHasValue()) {
                                deserializeSubscriptionDocument(deserializer)
                            } else {
                                throw DeserializationException("Invalid server response, missing required field from 'Subscriptions'.")
                            }
                            col0.add(el0)
                        }
                    }
                    // The builder's subscriptions are replaced by the new list. An empty JSON
                    // array gives an empty list, not null.
                    builder.subscriptions = col0
                }
                // Null means the object has no more fields, which ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
