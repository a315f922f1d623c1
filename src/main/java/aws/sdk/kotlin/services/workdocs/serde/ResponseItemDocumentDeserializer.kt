/*
 * Reads a ResponseItem object. Four keys are nested structs, each handed to its own document
 * reader on the shared deserializer; "ResourceType" is mapped through ResponseItemType.fromValue,
 * and "WebUrl" is copied as a string. Keys not in the descriptor are skipped, and correctErrors
 * runs before build. Nothing here requires that only one metadata field is present: each key found
 * in the JSON is set independently.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.ResponseItem
import aws.sdk.kotlin.services.workdocs.model.ResponseItemType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Called once per element by deserializeSearchResourcesOperationBody for its Items array, reading
 * from the deserializer's current position.
 */
internal fun deserializeResponseItemDocument(deserializer: Deserializer): ResponseItem {
    val builder = ResponseItem.Builder()
    val COMMENTMETADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CommentMetadata"))
    val DOCUMENTMETADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DocumentMetadata"))
    val DOCUMENTVERSIONMETADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DocumentVersionMetadata"))
    val FOLDERMETADATA_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("FolderMetadata"))
    val RESOURCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ResourceType"))
    val WEBURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("WebUrl"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMMENTMETADATA_DESCRIPTOR)
        field(DOCUMENTMETADATA_DESCRIPTOR)
        field(DOCUMENTVERSIONMETADATA_DESCRIPTOR)
        field(FOLDERMETADATA_DESCRIPTOR)
        field(RESOURCETYPE_DESCRIPTOR)
        field(WEBURL_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each nested reader consumes its entire sub-object, so the loop continues at the
                // following key of this object.
                COMMENTMETADATA_DESCRIPTOR.index -> builder.commentMetadata = deserializeCommentMetadataDocument(deserializer)
                DOCUMENTMETADATA_DESCRIPTOR.index -> builder.documentMetadata = deserializeDocumentMetadataDocument(deserializer)
                DOCUMENTVERSIONMETADATA_DESCRIPTOR.index -> builder.documentVersionMetadata = deserializeDocumentVersionMetadataDocument(deserializer)
                FOLDERMETADATA_DESCRIPTOR.index -> builder.folderMetadata = deserializeFolderMetadataDocument(deserializer)
                // The descriptor marks this field as Enum, but it is still read with
                // deserializeString and converted from its wire string here.
                RESOURCETYPE_DESCRIPTOR.index -> builder.resourceType = ResponseItemType.fromValue(deserializeString())
                WEBURL_DESCRIPTOR.index -> builder.webUrl = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
