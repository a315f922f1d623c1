/*
 * Reads a JSON object into a PermissionInfo, converting the "Role" and "Type" strings into
 * RoleType and RolePermissionType through their fromValue functions, skipping other keys, and
 * building after correctErrors. deserializePrincipalDocument calls it once for each element of a
 * Roles array.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.PermissionInfo
import aws.sdk.kotlin.services.workdocs.model.RolePermissionType
import aws.sdk.kotlin.services.workdocs.model.RoleType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializePermissionInfoDocument(deserializer: Deserializer): PermissionInfo {
    val builder = PermissionInfo.Builder()
    val ROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Role"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ROLE_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ROLE_DESCRIPTOR.index -> builder.role = RoleType.fromValue(deserializeString())
                // Both fields travel as plain strings, so each is read with deserializeString
                // before conversion.
                TYPE_DESCRIPTOR.index -> builder.type = RolePermissionType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
