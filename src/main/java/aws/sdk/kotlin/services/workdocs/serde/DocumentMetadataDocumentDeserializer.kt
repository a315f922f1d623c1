/*
 * Reads one DocumentMetadata JSON object from a deserializer that the caller has already
 * positioned, and returns the built model. Unlike the operation parsers, it takes the Deserializer
 * rather than a payload, so it can be called once per element inside a list. For the nested
 * LatestVersionMetadata object it calls deserializeDocumentVersionMetadataDocument on the same
 * stream.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.DocumentMetadata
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

internal fun deserializeDocumentMetadataDocument(deserializer: Deserializer): DocumentMetadata {
    val builder = DocumentMetadata.Builder()
    val CREATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedTimestamp"))
    val CREATORID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreatorId"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val LABELS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Labels"))
    val LATESTVERSIONMETADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("LatestVersionMetadata"))
    val MODIFIEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ModifiedTimestamp"))
    val PARENTFOLDERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ParentFolderId"))
    val RESOURCESTATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ResourceState"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDTIMESTAMP_DESCRIPTOR)
        field(CREATORID_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(LABELS_DESCRIPTOR)
        field(LATESTVERSIONMETADATA_DESCRIPTOR)
        field(MODIFIEDTIMESTAMP_DESCRIPTOR)
        field(PARENTFOLDERID_DESCRIPTOR)
        field(RESOURCESTATE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Timestamps are read as epoch seconds, so a JSON number 90 becomes an instant 90
                // seconds after the Unix epoch. ModifiedTimestamp uses the same format.
                CREATEDTIMESTAMP_DESCRIPTOR.index -> builder.createdTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                CREATORID_DESCRIPTOR.index -> builder.creatorId = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                LABELS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<String>()
                    deserializer.deserializeList(LABELS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Labels holds plain strings, but a null entry still fails the whole
                            // document with a DeserializationException.
                            val el0 = if (nextHasValue()) { deserializeString() } else { throw DeserializationException("Invalid server response, missing required field from 'Labels'.") }
                            col0.add(el0)
                        }
                    }
                    builder.labels = col0
                }
                // The nested object is decoded in place on the same deserializer. Its fields are
                // consumed before the loop looks for the next key of this object.
                LATESTVERSIONMETADATA_DESCRIPTOR.index -> builder.latestVersionMetadata = deserializeDocumentVersionMetadataDocument(deserializer)
                MODIFIEDTIMESTAMP_DESCRIPTOR.index -> builder.modifiedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                PARENTFOLDERID_DESCRIPTOR.index -> builder.parentFolderId = deserializeString()
                // ResourceState arrives as a JSON string and is converted to the enum through
                // ResourceStateType.fromValue.
                RESOURCESTATE_DESCRIPTOR.index -> builder.resourceState = ResourceStateType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after the whole object has been consumed, right before build. The
    // result goes back to the list loop or field that called this function.
    builder.correctErrors()
    return builder.build()
}
