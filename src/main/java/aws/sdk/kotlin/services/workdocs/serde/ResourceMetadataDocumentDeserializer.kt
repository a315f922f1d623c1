/*
 * Reads one ResourceMetadata JSON object from a shared Deserializer into a builder and returns the
 * built value. Scalar keys are copied as strings, and "Type" is mapped through
 * ResourceType.fromValue. "Owner" is handed to deserializeUserMetadataDocument, which reads the
 * nested object from the same deserializer. Unknown keys are skipped, and correctErrors runs
 * before build.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.ResourceMetadata
import aws.sdk.kotlin.services.workdocs.model.ResourceType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Takes a deserializer already positioned at the object rather than a byte array, so it can be
 * called while a parent object or list is being parsed.
 */
internal fun deserializeResourceMetadataDocument(deserializer: Deserializer): ResourceMetadata {
    val builder = ResourceMetadata.Builder()
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Owner"))
    val PARENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ParentId"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    val VERSIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("VersionId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OWNER_DESCRIPTOR)
        field(PARENTID_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(VERSIONID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // The nested reader consumes the whole Owner object from the shared deserializer,
                // so the next findNextFieldIndex resumes at the key after it.
                OWNER_DESCRIPTOR.index -> builder.owner = deserializeUserMetadataDocument(deserializer)
                PARENTID_DESCRIPTOR.index -> builder.parentId = deserializeString()
                // The enum arrives as its wire string and is converted here; what happens to an
                // unlisted string is decided by ResourceType.fromValue.
                TYPE_DESCRIPTOR.index -> builder.type = ResourceType.fromValue(deserializeString())
                VERSIONID_DESCRIPTOR.index -> builder.versionId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
