/*
 * Reads one comment-metadata JSON object from a shared Deserializer into a CommentMetadata through
 * its builder. Each known member gets a field descriptor, and all of them are registered in one
 * object descriptor. The struct loop then asks for the next field index and dispatches on it, so
 * the order of members in the JSON does not matter. The nested Contributor struct is read by
 * deserializeUserDocument on the same deserializer, which must be positioned at the start of this
 * object when the function is called.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.CommentMetadata
import aws.sdk.kotlin.services.workdocs.model.CommentStatusType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeCommentMetadataDocument(deserializer: Deserializer): CommentMetadata {
    val builder = CommentMetadata.Builder()
    val COMMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CommentId"))
    val COMMENTSTATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("CommentStatus"))
    val CONTRIBUTOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Contributor"))
    val CONTRIBUTORID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ContributorId"))
    val CREATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedTimestamp"))
    val RECIPIENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RecipientId"))
    // The when branches below match on the indices of the descriptors registered here, so a member
    // left out of this block can never be matched.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMMENTID_DESCRIPTOR)
        field(COMMENTSTATUS_DESCRIPTOR)
        field(CONTRIBUTOR_DESCRIPTOR)
        field(CONTRIBUTORID_DESCRIPTOR)
        field(CREATEDTIMESTAMP_DESCRIPTOR)
        field(RECIPIENTID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                COMMENTID_DESCRIPTOR.index -> builder.commentId = deserializeString()
                COMMENTSTATUS_DESCRIPTOR.index -> builder.commentStatus = CommentStatusType.fromValue(deserializeString())
                CONTRIBUTOR_DESCRIPTOR.index -> builder.contributor = deserializeUserDocument(deserializer)
                CONTRIBUTORID_DESCRIPTOR.index -> builder.contributorId = deserializeString()
                // The timestamp is read as a count of seconds since the epoch, so a JSON number
                // such as 1700000000 is taken as seconds, not milliseconds.
                CREATEDTIMESTAMP_DESCRIPTOR.index -> builder.createdTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                RECIPIENTID_DESCRIPTOR.index -> builder.recipientId = deserializeString()
                // A null index ends the object. Any member not registered above falls to
                // skipValue, so extra fields in a response do not stop parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs only after every member present has been read, and before build, so it
    // sees the full set of parsed values.
    builder.correctErrors()
    return builder.build()
}
