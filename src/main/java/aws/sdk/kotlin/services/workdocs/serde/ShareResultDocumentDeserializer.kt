/*
 * Reads one ShareResult object from the shared deserializer. "PrincipalId" and "ShareId" are
 * copied as strings, while "Role" and "Status" are read as strings and converted through
 * RoleType.fromValue and ShareStatusType.fromValue. Any other key is skipped, and correctErrors
 * runs on the builder before build.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.RoleType
import aws.sdk.kotlin.services.workdocs.model.ShareResult
import aws.sdk.kotlin.services.workdocs.model.ShareStatusType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads from the deserializer's current position, so it can serve as the element reader of an
 * enclosing list.
 */
internal fun deserializeShareResultDocument(deserializer: Deserializer): ShareResult {
    val builder = ShareResult.Builder()
    val PRINCIPALID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PrincipalId"))
    val ROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Role"))
    val SHAREID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ShareId"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PRINCIPALID_DESCRIPTOR)
        field(ROLE_DESCRIPTOR)
        field(SHAREID_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                PRINCIPALID_DESCRIPTOR.index -> builder.principalId = deserializeString()
                // The two enum fields are converted at read time, so what happens to an unlisted
                // string is up to each enum type's fromValue.
                ROLE_DESCRIPTOR.index -> builder.role = RoleType.fromValue(deserializeString())
                SHAREID_DESCRIPTOR.index -> builder.shareId = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = ShareStatusType.fromValue(deserializeString())
                // A key that appears twice is assigned twice, and the later value is kept.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
