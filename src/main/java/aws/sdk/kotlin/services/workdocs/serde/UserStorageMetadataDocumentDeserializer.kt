/*
 * Reads a UserStorageMetadata object. StorageUtilizedInBytes is read as a Long, and StorageRule is
 * read as a nested object by deserializeStorageRuleTypeDocument. The User reader calls it for the
 * Storage key, so one pass over the stream fills all three levels.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.UserStorageMetadata
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeUserStorageMetadataDocument(deserializer: Deserializer): UserStorageMetadata {
    val builder = UserStorageMetadata.Builder()
    val STORAGERULE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("StorageRule"))
    val STORAGEUTILIZEDINBYTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("StorageUtilizedInBytes"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STORAGERULE_DESCRIPTOR)
        field(STORAGEUTILIZEDINBYTES_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The same deserializer is passed down, so the nested rule is consumed in place
                // and this loop resumes at the next key of its own object.
                STORAGERULE_DESCRIPTOR.index -> builder.storageRule = deserializeStorageRuleTypeDocument(deserializer)
                STORAGEUTILIZEDINBYTES_DESCRIPTOR.index -> builder.storageUtilizedInBytes = deserializeLong()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
