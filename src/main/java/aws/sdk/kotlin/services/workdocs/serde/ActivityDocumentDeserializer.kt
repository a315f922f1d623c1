/*
 * Reads one Activity JSON object into an Activity by walking its keys with a single shared
 * deserializer. Nested objects go to the matching document deserializers, and scalar values are
 * stored directly on the builder. Keys that no descriptor lists are skipped, so unknown keys in
 * the payload never stop parsing.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.Activity
import aws.sdk.kotlin.services.workdocs.model.ActivityType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeActivityDocument(deserializer: Deserializer): Activity {
    val builder = Activity.Builder()
    // Each descriptor ties a JSON key to a value kind, and its index is what findNextFieldIndex
    // reports when that key is met in the loop below.
    val COMMENTMETADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CommentMetadata"))
    val INITIATOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Initiator"))
    val ISINDIRECTACTIVITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("IsIndirectActivity"))
    val ORGANIZATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OrganizationId"))
    val RESOURCEMETADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ResourceMetadata"))
    val TIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("TimeStamp"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMMENTMETADATA_DESCRIPTOR)
        field(INITIATOR_DESCRIPTOR)
        field(ISINDIRECTACTIVITY_DESCRIPTOR)
        field(ORGANIZATIONID_DESCRIPTOR)
        field(RESOURCEMETADATA_DESCRIPTOR)
        field(TIMESTAMP_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Nested objects are read through the same deserializer instance, so the nested
                // call consumes the whole sub-object and leaves the stream at the next key of this
                // one.
                COMMENTMETADATA_DESCRIPTOR.index -> builder.commentMetadata = deserializeCommentMetadataDocument(deserializer)
                INITIATOR_DESCRIPTOR.index -> builder.initiator = deserializeUserMetadataDocument(deserializer)
                ISINDIRECTACTIVITY_DESCRIPTOR.index -> builder.isIndirectActivity = deserializeBoolean()
                ORGANIZATIONID_DESCRIPTOR.index -> builder.organizationId = deserializeString()
                RESOURCEMETADATA_DESCRIPTOR.index -> builder.resourceMetadata = deserializeResourceMetadataDocument(deserializer)
                // The timestamp is read as a count of seconds since the epoch, so a value of 60
                // means sixty seconds after the epoch.
                TIMESTAMP_DESCRIPTOR.index -> builder.timeStamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                TYPE_DESCRIPTOR.index -> builder.type = ActivityType.fromValue(deserializeString())
                // null means the object has no more keys and ends the loop, while any key without
                // a descriptor falls to the else branch and its value is skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs after every present field has been read and before build, whether or not any key
    // matched.
    builder.correctErrors()
    return builder.build()
}
