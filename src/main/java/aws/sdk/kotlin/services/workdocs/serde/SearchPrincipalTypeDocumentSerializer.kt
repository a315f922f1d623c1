/*
 * Writes a SearchPrincipalType as a JSON object on the given serializer. "Id" is written only when
 * non-null, and "Roles" is written as an array of the roles' wire strings.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.SearchPrincipalType
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeSearchPrincipalTypeDocument(serializer: Serializer, input: SearchPrincipalType) {
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val ROLES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Roles"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ID_DESCRIPTOR)
        field(ROLES_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.id?.let { field(ID_DESCRIPTOR, it) }
        // A null roles list leaves the key out, while an empty list is written as [].
        if (input.roles != null) {
            listField(ROLES_DESCRIPTOR) {
                for (el0 in input.roles) {
                    // Each enum entry is written through .value, its wire string, not its Kotlin
                    // name.
                    serializeString(el0.value)
                }
            }
        }
    }
}
