/*
 * Turns one JSON object from the WorkDocs service into a Comment model. Each member name is tied
 * to a field descriptor, and the descriptors are grouped into an object descriptor that drives a
 * struct-reading loop. The loop fills a Comment.Builder one field at a time, in whatever order the
 * fields appear in the input. Members the descriptors do not name are skipped. Once the object
 * ends, the builder is corrected and built.
 */
package aws.sdk.kotlin.services.workdocs.serde

import aws.sdk.kotlin.services.workdocs.model.Comment
import aws.sdk.kotlin.services.workdocs.model.CommentStatusType
import aws.sdk.kotlin.services.workdocs.model.CommentVisibilityType
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializeCommentDocument(deserializer: Deserializer): Comment {
        val builder = Comment.Builder()
                    // The JSON names here must match the wire member names exactly, or those
                    // members fall through to the skip branch.
                    val COMMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CommentId"))
                    val CONTRIBUTOR_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Contributor"))
                    val CREATEDTIMESTAMP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, JsonSerialName("CreatedTimestamp"))
                    val PARENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ParentId"))
                    val RECIPIENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RecipientId"))
                    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Status"))
                    val TEXT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Text"))
                    val THREADID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ThreadId"))
                    val VISIBILITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("Visibility"))
    
            
    // Adding each field here gives it the index that findNextFieldIndex reports, so the when
    // branches below can match on it.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(COMMENTID_DESCRIPTOR)
            field(CONTRIBUTOR_DESCRIPTOR)
            field(CREATEDTIMESTAMP_DESCRIPTOR)
            field(PARENTID_DESCRIPTOR)
            field(RECIPIENTID_DESCRIPTOR)
            field(STATUS_DESCRIPTOR)
            field(TEXT_DESCRIPTOR)
            field(THREADID_DESCRIPTOR)
            field(VISIBILITY_DESCRIPTOR)
            }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR).apply {
        loop@while(true) {
                when(findNextFieldIndex()) {
                    COMMENTID_DESCRIPTOR.index -> builder.commentId = deserializeString()
                    // The nested Contributor object is read from the same deserializer, so the
                    // read position moves past the whole sub-object before the loop continues.
                    CONTRIBUTOR_DESCRIPTOR.index -> builder.contributor = deserializeUserDocument(deserializer)
                    // The timestamp is read as epoch seconds, so a value of 1.5 means one and a
                    // half seconds after the epoch.
                    CREATEDTIMESTAMP_DESCRIPTOR.index -> builder.createdTimestamp = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                    PARENTID_DESCRIPTOR.index -> builder.parentId = deserializeString()
                    RECIPIENTID_DESCRIPTOR.index -> builder.recipientId = deserializeString()
                    // The raw string is mapped to an enum value, and Visibility below works the
                    // same way.
                    STATUS_DESCRIPTOR.index -> builder.status = CommentStatusType.fromValue(deserializeString())
                    TEXT_DESCRIPTOR.index -> builder.text = deserializeString()
                    THREADID_DESCRIPTOR.index -> builder.threadId = deserializeString()
                    VISIBILITY_DESCRIPTOR.index -> builder.visibility = CommentVisibilityType.fromValue(deserializeString())
                    // A null index means the object has no more fields, which ends the loop.
                    null -> break@loop
                    else -> skipValue()
                }
            }
    }
        // correctErrors runs before build so that build works on the corrected builder state.
        builder.correctErrors()
        return builder.build()
    }
