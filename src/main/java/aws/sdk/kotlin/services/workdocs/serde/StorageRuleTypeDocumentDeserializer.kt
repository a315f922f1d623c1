/*
 * Reads one StorageRuleType object from a Deserializer that is positioned at that object. It fills
 * a builder key by key and builds the result once the object ends. Keys are matched to descriptors
 * by JSON name, and unknown keys are skipped, so extra fields in the input do not fail the read.
 * The user storage metadata reader in this package calls it as a nested read.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.StorageRuleType
import aws.sdk.kotlin.services.workdocs.model.StorageType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeStorageRuleTypeDocument(deserializer: Deserializer): StorageRuleType {
    val builder = StorageRuleType.Builder()
    val STORAGEALLOCATEDINBYTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("StorageAllocatedInBytes"))
    val STORAGETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("StorageType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STORAGEALLOCATEDINBYTES_DESCRIPTOR)
        field(STORAGETYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                STORAGEALLOCATEDINBYTES_DESCRIPTOR.index -> builder.storageAllocatedInBytes = deserializeLong()
                // StorageType arrives as a plain string and is turned into the enum by
                // StorageType.fromValue.
                STORAGETYPE_DESCRIPTOR.index -> builder.storageType = StorageType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
