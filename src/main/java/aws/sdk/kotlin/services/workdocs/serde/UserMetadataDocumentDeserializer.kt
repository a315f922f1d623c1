/*
 * Reads a UserMetadata object, a short user record with five string keys, into its builder. Each
 * known key is copied as a string, and other keys are skipped with their values. The loop ends
 * when findNextFieldIndex returns null at the end of the object. Unlike the full User reader in
 * this package, it has no timestamps, enums or nested objects, so a key such as Status or Storage
 * is skipped here.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.UserMetadata
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeUserMetadataDocument(deserializer: Deserializer): UserMetadata {
    val builder = UserMetadata.Builder()
    val EMAILADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EmailAddress"))
    val GIVENNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GivenName"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val SURNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Surname"))
    val USERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Username"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EMAILADDRESS_DESCRIPTOR)
        field(GIVENNAME_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(SURNAME_DESCRIPTOR)
        field(USERNAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Each branch overwrites its builder field, so a key that is repeated in the input
                // keeps its last value.
                EMAILADDRESS_DESCRIPTOR.index -> builder.emailAddress = deserializeString()
                GIVENNAME_DESCRIPTOR.index -> builder.givenName = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                SURNAME_DESCRIPTOR.index -> builder.surname = deserializeString()
                USERNAME_DESCRIPTOR.index -> builder.username = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
