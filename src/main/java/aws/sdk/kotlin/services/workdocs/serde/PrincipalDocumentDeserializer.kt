/*
 * Reads a JSON object into a Principal: "Id" as a string, "Type" converted through
 * PrincipalType.fromValue, and "Roles" as an array of objects, each decoded by
 * deserializePermissionInfoDocument. The caller's Deserializer must be at the object, and the same
 * Deserializer is handed down to the element reader, so each nested object is consumed in place
 * before the next key is read. Unknown keys are skipped and correctErrors runs before build.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.PermissionInfo
import aws.sdk.kotlin.services.workdocs.model.Principal
import aws.sdk.kotlin.services.workdocs.model.PrincipalType
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializePrincipalDocument(deserializer: Deserializer): Principal {
    val builder = Principal.Builder()
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val ROLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Roles"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ID_DESCRIPTOR)
        field(ROLES_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                ROLES_DESCRIPTOR.index -> {
                    // A fresh list per Roles key: an empty array yields an empty list, and a
                    // repeated key replaces the earlier roles.
                    val col0 = mutableListOf<PermissionInfo>()
                    deserializer.deserializeList(ROLES_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A null element throws DeserializationException; otherwise the nested
                            // object is read fully and returned built, so an array of two role
                            // objects gives two PermissionInfo entries in array order.
                            val el0 = if (nextHasValue()) { deserializePermissionInfoDocument(deserializer) } else { throw DeserializationException("Invalid server response, missing required field from 'Roles'.") }
                            col0.add(el0)
                        }
                    }
                    builder.roles = col0
                }
                TYPE_DESCRIPTOR.index -> builder.type = PrincipalType.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
