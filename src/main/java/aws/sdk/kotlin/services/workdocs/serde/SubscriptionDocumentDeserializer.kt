/*
 * Reads a Subscription object from a Deserializer into its builder. It matches the keys EndPoint,
 * Protocol and SubscriptionId, and skips any other key together with its whole value. The loop
 * runs until findNextFieldIndex returns null at the end of the object. Then correctErrors is
 * called on the builder, and the builder is built. A key that is missing from the input leaves
 * that builder field unset.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.Subscription
import aws.sdk.kotlin.services.workdocs.model.SubscriptionProtocolType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeSubscriptionDocument(deserializer: Deserializer): Subscription {
    val builder = Subscription.Builder()
    val ENDPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EndPoint"))
    val PROTOCOL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Protocol"))
    val SUBSCRIPTIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SubscriptionId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENDPOINT_DESCRIPTOR)
        field(PROTOCOL_DESCRIPTOR)
        field(SUBSCRIPTIONID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ENDPOINT_DESCRIPTOR.index -> builder.endPoint = deserializeString()
                // Protocol is read as a string first and then mapped through
                // SubscriptionProtocolType.fromValue. The test file expects an Https subscription
                // to come back with that enum value.
                PROTOCOL_DESCRIPTOR.index -> builder.protocol = SubscriptionProtocolType.fromValue(deserializeString())
                SUBSCRIPTIONID_DESCRIPTOR.index -> builder.subscriptionId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
