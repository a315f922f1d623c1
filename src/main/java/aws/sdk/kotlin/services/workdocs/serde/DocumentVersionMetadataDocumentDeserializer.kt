/*
 * Reads one JSON object into a DocumentVersionMetadata by pairing each known key with a field
 * descriptor, then walking the object's keys and storing each recognised value on a builder. The
 * caller hands in a Deserializer already positioned at the object, and this call consumes it up to
 * the object's end. Keys may come in any order, a missing key leaves its builder property
 * untouched, and keys outside the ten listed are skipped. The builder goes through correctErrors
 * before build produces the returned value.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DocumentStatusType
import aws.sdk.kotlin.services.workdocs.model.DocumentVersionMetadata
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeDocumentVersionMetadataDocument(deserializer: Deserializer): DocumentVersionMetadata {
    val builder = DocumentVersionMetadata.Builder()
    // The descriptors are rebuilt on every call; each pairs a JSON key name with the kind of value
    // read for it.
    val CONTENTCREATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ContentCreatedTimestamp"))
    val CONTENTMODIFIEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ContentModifiedTimestamp"))
    val CONTENTTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ContentType"))
    val CREATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedTimestamp"))
    val CREATORID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreatorId"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val MODIFIEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ModifiedTimestamp"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val SIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("Size"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    // findNextFieldIndex can only report descriptors registered here, so a new field needs a
    // descriptor, a field(...) entry and a branch in the when below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONTENTCREATEDTIMESTAMP_DESCRIPTOR)
        field(CONTENTMODIFIEDTIMESTAMP_DESCRIPTOR)
        field(CONTENTTYPE_DESCRIPTOR)
        field(CREATEDTIMESTAMP_DESCRIPTOR)
        field(CREATORID_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(MODIFIEDTIMESTAMP_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(SIZE_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // A key that appears twice is read twice, and the later value overwrites the earlier
            // one on the builder.
            when (findNextFieldIndex()) {
                // Timestamps are read as numeric epoch seconds, so a value such as 1.5 means one
                // and a half seconds past the epoch, not a formatted date string.
                CONTENTCREATEDTIMESTAMP_DESCRIPTOR.index -> builder.contentCreatedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                CONTENTMODIFIEDTIMESTAMP_DESCRIPTOR.index -> builder.contentModifiedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                CONTENTTYPE_DESCRIPTOR.index -> builder.contentType = deserializeString()
                CREATEDTIMESTAMP_DESCRIPTOR.index -> builder.createdTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                CREATORID_DESCRIPTOR.index -> builder.creatorId = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                MODIFIEDTIMESTAMP_DESCRIPTOR.index -> builder.modifiedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                SIZE_DESCRIPTOR.index -> builder.size = deserializeLong()
                // Status arrives as a JSON string and is converted into the enum by
                // DocumentStatusType.fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = DocumentStatusType.fromValue(deserializeString())
                // null from findNextFieldIndex marks the end of the object and is the only exit
                // from the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs after every key has been consumed and before build, so it sees the final
    // set of assigned properties.
    builder.correctErrors()
    return builder.build()
}
