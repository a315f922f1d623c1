/*
 * Reads a User object with fifteen known keys into User.Builder. Strings are copied as read. The
 * enum keys Locale, Status and Type are read as strings and mapped through their fromValue
 * functions, and the two timestamps are read as epoch seconds. Storage is handed to
 * deserializeUserStorageMetadataDocument on the same deserializer, which in turn reads its
 * StorageRule through deserializeStorageRuleTypeDocument. Keys that the descriptor does not name
 * are skipped with their values. When the object ends, correctErrors is called on the builder and
 * the builder is built.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.LocaleType
import aws.sdk.kotlin.services.workdocs.model.User
import aws.sdk.kotlin.services.workdocs.model.UserStatusType
import aws.sdk.kotlin.services.workdocs.model.UserType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeUserDocument(deserializer: Deserializer): User {
    val builder = User.Builder()
    val CREATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedTimestamp"))
    val EMAILADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EmailAddress"))
    val GIVENNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("GivenName"))
    val ID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Id"))
    val LOCALE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Locale"))
    val MODIFIEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("ModifiedTimestamp"))
    val ORGANIZATIONID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("OrganizationId"))
    val RECYCLEBINFOLDERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RecycleBinFolderId"))
    val ROOTFOLDERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RootFolderId"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
    val STORAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Storage"))
    val SURNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Surname"))
    val TIMEZONEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("TimeZoneId"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Type"))
    val USERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Username"))
    // The descriptor only lists the fields, so the when below needs a branch for each one. If a
    // descriptor lacks a branch, its index matches nothing, falls into skipValue, and the value is
    // lost without an error.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATEDTIMESTAMP_DESCRIPTOR)
        field(EMAILADDRESS_DESCRIPTOR)
        field(GIVENNAME_DESCRIPTOR)
        field(ID_DESCRIPTOR)
        field(LOCALE_DESCRIPTOR)
        field(MODIFIEDTIMESTAMP_DESCRIPTOR)
        field(ORGANIZATIONID_DESCRIPTOR)
        field(RECYCLEBINFOLDERID_DESCRIPTOR)
        field(ROOTFOLDERID_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(STORAGE_DESCRIPTOR)
        field(SURNAME_DESCRIPTOR)
        field(TIMEZONEID_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(USERNAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Epoch seconds may carry a fraction. For example, 1700000000.5 becomes 1700000000
                // seconds plus 500,000,000 nanoseconds, which is the form the test file checks for
                // comment timestamps.
                CREATEDTIMESTAMP_DESCRIPTOR.index -> builder.createdTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                EMAILADDRESS_DESCRIPTOR.index -> builder.emailAddress = deserializeString()
                GIVENNAME_DESCRIPTOR.index -> builder.givenName = deserializeString()
                ID_DESCRIPTOR.index -> builder.id = deserializeString()
                // Locale arrives as a string, like Status and Type, and the mapping to the enum
                // happens here in the reader.
                LOCALE_DESCRIPTOR.index -> builder.locale = LocaleType.fromValue(deserializeString())
                MODIFIEDTIMESTAMP_DESCRIPTOR.index -> builder.modifiedTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                ORGANIZATIONID_DESCRIPTOR.index -> builder.organizationId = deserializeString()
                RECYCLEBINFOLDERID_DESCRIPTOR.index -> builder.recycleBinFolderId = deserializeString()
                ROOTFOLDERID_DESCRIPTOR.index -> builder.rootFolderId = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = UserStatusType.fromValue(deserializeString())
                // The nested object is read by passing the outer deserializer. Its tokens are
                // consumed from the same stream, and this loop continues with the key after
                // Storage closes.
                STORAGE_DESCRIPTOR.index -> builder.storage = deserializeUserStorageMetadataDocument(deserializer)
                SURNAME_DESCRIPTOR.index -> builder.surname = deserializeString()
                TIMEZONEID_DESCRIPTOR.index -> builder.timeZoneId = deserializeString()
                TYPE_DESCRIPTOR.index -> builder.type = UserType.fromValue(deserializeString())
                USERNAME_DESCRIPTOR.index -> builder.username = deserializeString()
                // null marks the end of the User object. Any index that matches no branch comes
                // from a key outside the descriptor and goes to skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
