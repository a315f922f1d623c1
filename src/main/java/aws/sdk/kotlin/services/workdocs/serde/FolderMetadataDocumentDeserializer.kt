/*
 * Reads one JSON object into a FolderMetadata, matching keys to ten field descriptors and storing
 * recognised values on a builder. The caller's Deserializer must be positioned at the object; keys
 * can arrive in any order and unknown ones are skipped. Labels is the only nested value: its JSON
 * array is collected element by element into a new list before being assigned. The builder passes
 * through correctErrors before build returns the result.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.FolderMetadata
import aws.sdk.kotlin.services.workdocs.model.ResourceStateType
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeFolderMetadataDocument(deserializer: Deserializer): FolderMetadata {
    val builder = FolderMetadata.Builder()
    val CREATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedTimestamp"))
    val CREATORID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreatorId"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    // Labels is declared with the List kind so the list reader below is driven by this same
    // descriptor.
    val LABELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Labels"))
    val LATESTVERSIONSIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("LatestVersionSize"))
    val MODIFIEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ModifiedTimestamp"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val PARENTFOLDERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ParentFolderId"))
    val RESOURCESTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ResourceState"))
    val SIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("Size"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDTIMESTAMP_DESCRIPTOR)
        field(CREATORID_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(LABELS_DESCRIPTOR)
        field(LATESTVERSIONSIZE_DESCRIPTOR)
        field(MODIFIEDTIMESTAMP_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PARENTFOLDERID_DESCRIPTOR)
        field(RESOURCESTATE_DESCRIPTOR)
        field(SIZE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Timestamps here are numeric epoch seconds, as in the other timestamp fields.
                CREATEDTIMESTAMP_DESCRIPTOR.index -> builder.createdTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                CREATORID_DESCRIPTOR.index -> builder.creatorId = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                LABELS_DESCRIPTOR.index -> {
                    // A new list per Labels key means a repeated key replaces, rather than
                    // extends, the earlier labels.
                    val col0 = mutableListOf<String>()
                    deserializer.deserializeList(LABELS_DESCRIPTOR) {
                        // An empty array never enters the loop, so labels becomes an empty list
                        // rather than staying unset; for ["a","b"] the list ends as [a, b] in
                        // array order.
                        while (hasNextElement()) {
                            // A JSON null element is rejected: ["a", null] adds a, then throws
                            // DeserializationException, and the partly filled list never reaches
                            // the builder.
                            val el0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'Labels'.") }
                            col0.add(el0)
                        }
                    }
                    builder.labels = col0
                }
                LATESTVERSIONSIZE_DESCRIPTOR.index -> builder.latestVersionSize = deserializeLong()
                MODIFIEDTIMESTAMP_DESCRIPTOR.index -> builder.modifiedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                PARENTFOLDERID_DESCRIPTOR.index -> builder.parentFolderId = deserializeString()
                // ResourceState is read as a plain string and converted with
                // ResourceStateType.fromValue.
                RESOURCESTATE_DESCRIPTOR.index -> builder.resourceState = ResourceStateType.fromValue(deserializeString())
                SIZE_DESCRIPTOR.index -> builder.size = deserializeLong()
                // The end of the object is the sole exit from the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
