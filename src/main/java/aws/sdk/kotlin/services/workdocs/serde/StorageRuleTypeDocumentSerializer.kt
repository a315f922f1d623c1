/*
 * Writes a StorageRuleType as a JSON object, using the same two key names that the reader in this
 * package matches. A null property is left out of the output rather than written as null, so an
 * input with both properties null yields an empty object.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.StorageRuleType
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeStorageRuleTypeDocument(serializer: Serializer, input: StorageRuleType) {
    val STORAGEALLOCATEDINBYTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("StorageAllocatedInBytes"))
    val STORAGETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("StorageType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STORAGEALLOCATEDINBYTES_DESCRIPTOR)
        field(STORAGETYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.storageAllocatedInBytes?.let { field(STORAGEALLOCATEDINBYTES_DESCRIPTOR, it) }
        // The enum is written as its value string, which is the form StorageType.fromValue reads
        // back.
        input.storageType?.let { field(STORAGETYPE_DESCRIPTOR, it.value) }
    }
}
