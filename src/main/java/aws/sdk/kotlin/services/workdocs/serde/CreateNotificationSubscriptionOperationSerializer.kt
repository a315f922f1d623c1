/*
 * Builds the HTTP POST for a CreateNotificationSubscriptionRequest. The required organizationId
 * goes into the URI path, and the endpoint, protocol and subscription type go into a JSON body.
 * serialize builds the path segment by segment, then calls
 * serializeCreateNotificationSubscriptionOperationBody and marks the result as JSON. The body
 * function writes only non-null members. Enum members are written as their string values.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.CreateNotificationSubscriptionRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

internal class CreateNotificationSubscriptionOperationSerializer : HttpSerializer.NonStreaming<CreateNotificationSubscriptionRequest> {
    override fun serialize(context: ExecutionContext, input: CreateNotificationSubscriptionRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // create notification subscription request
        builder.method = HttpMethod.POST
        builder.url {
            // organizationId is checked before any segment is added. A null ID throws
            // IllegalArgumentException with this message, and no request is returned.
            requireNotNull(input.organizationId) { "organizationId is bound to the URI and must not be null" }
            // Each segment is encoded on its own. The fixed segments use Path encoding and the
            // bound ID uses SmithyLabel encoding. For example, organizationId "org-1" yields
            // /api/v1/organizations/org-1/subscriptions.
            path.encodedSegments {
                add(PercentEncoding.Path.encode("api"))
                add(PercentEncoding.Path.encode("v1"))
                add(PercentEncoding.Path.encode("organizations"))
                add(PercentEncoding.SmithyLabel.encode(input.organizationId))
                add(PercentEncoding.Path.encode("subscriptions"))
            }
        }

        val payload = serializeCreateNotificationSubscriptionOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // The body is labeled application/json unless the builder already carries a Content-Type.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/json")
        }
        return builder
    }
}

/**
 * organizationId is not described here, because it travels only in the URI. The body holds the
 * other three members.
 */
internal fun serializeCreateNotificationSubscriptionOperationBody(context: ExecutionContext, input: CreateNotificationSubscriptionRequest): ByteArray {
    val serializer = JsonSerializer()
    val ENDPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Endpoint"))
    // Protocol and SubscriptionType are declared with the Enum kind but receive the enum's value
    // string. The JSON therefore holds the wire value rather than the Kotlin constant name.
    val PROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Protocol"))
    val SUBSCRIPTIONTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("SubscriptionType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDPOINT_DESCRIPTOR)
        field(PROTOCOL_DESCRIPTOR)
        field(SUBSCRIPTIONTYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.endpoint?.let { field(ENDPOINT_DESCRIPTOR, it) }
        // it.value is the string sent for the chosen enum entry. A null protocol leaves the member
        // out entirely.
        input.protocol?.let { field(PROTOCOL_DESCRIPTOR, it.value) }
        input.subscriptionType?.let { field(SUBSCRIPTIONTYPE_DESCRIPTOR, it.value) }
    }
    return serializer.toByteArray()
}
