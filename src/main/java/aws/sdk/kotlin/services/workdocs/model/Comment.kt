/*
 * Immutable comment record that compares by value: equals and hashCode use all nine fields.
 * toString prints every field except text, which it replaces with a fixed redaction marker.
 * Instances come from the inline invoke, which runs the caller's block on a new Builder and builds
 * from it, and the private constructor copies each builder field once.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class Comment private constructor(builder: Builder) {
    public val commentId: String? = builder.commentId
    public val contributor: User? = builder.contributor
    public val createdTimestamp: Instant? = builder.createdTimestamp
    public val parentId: String? = builder.parentId
    public val recipientId: String? = builder.recipientId
    public val status: CommentStatusType? = builder.status
    public val text: String? = builder.text
    public val threadId: String? = builder.threadId
    public val visibility: CommentVisibilityType? = builder.visibility

    public companion object {
        /**
         * Because this function is inline, its body is copied into the caller. Builder's
         * constructor and build must therefore be PublishedApi for it to compile.
         */
        public inline operator fun invoke(block: Builder.() -> Unit): Comment = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("Comment(")
        append("commentId=$commentId,")
        append("contributor=$contributor,")
        append("createdTimestamp=$createdTimestamp,")
        append("parentId=$parentId,")
        append("recipientId=$recipientId,")
        append("status=$status,")
        // The text is never printed, even when it is null, so logging a Comment never exposes its
        // body.
        append("text=*** Sensitive Data Redacted ***,")
        append("threadId=$threadId,")
        append("visibility=$visibility")
        append(")")
    }

    /**
     * Combines the fields in declaration order with the usual multiplier of 31, and each null
     * field adds 0. A comment whose fields are all null hashes to 0. Int overflow simply wraps
     * around, which does no harm to a hash.
     */
    override fun hashCode(): Int {
        var result = commentId?.hashCode() ?: 0
        result = 31 * result + (contributor?.hashCode() ?: 0)
        result = 31 * result + (createdTimestamp?.hashCode() ?: 0)
        result = 31 * result + (parentId?.hashCode() ?: 0)
        result = 31 * result + (recipientId?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (threadId?.hashCode() ?: 0)
        result = 31 * result + (visibility?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly. Comment is not open, so this gives the same result as an
        // is-check and keeps equals symmetric.
        if (other == null || this::class != other::class) return false

        other as Comment

        if (commentId != other.commentId) return false
        if (contributor != other.contributor) return false
        if (createdTimestamp != other.createdTimestamp) return false
        if (parentId != other.parentId) return false
        if (recipientId != other.recipientId) return false
        if (status != other.status) return false
        // text takes part in equality even though toString hides it, so two comments that print
        // identically can still be unequal.
        if (text != other.text) return false
        if (threadId != other.threadId) return false
        if (visibility != other.visibility) return false

        return true
    }

    @SdkDsl
    public class Builder {
        public var commentId: String? = null
        public var contributor: User? = null
        public var createdTimestamp: Instant? = null
        public var parentId: String? = null
        public var recipientId: String? = null
        public var status: CommentStatusType? = null
        public var text: String? = null
        public var threadId: String? = null
        public var visibility: CommentVisibilityType? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): Comment = Comment(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
