/*
 * A compact view of a comment: the ids of the comment, its contributor and its recipient, its
 * status and creation time, plus an optional full User for the contributor. Unlike Comment it
 * overrides neither equals nor toString, so two instances with identical fields are equal only
 * when they are the same object.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class CommentMetadata private constructor(builder: Builder) {
    public val commentId: String? = builder.commentId
    public val commentStatus: CommentStatusType? = builder.commentStatus
    public val contributor: User? = builder.contributor
    /**
     * contributorId and contributor are set independently, and nothing here keeps them consistent
     * with each other.
     */
    public val contributorId: String? = builder.contributorId
    public val createdTimestamp: Instant? = builder.createdTimestamp
    public val recipientId: String? = builder.recipientId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CommentMetadata = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var commentId: String? = null
        public var commentStatus: CommentStatusType? = null
        public var contributor: User? = null
        public var contributorId: String? = null
        public var createdTimestamp: Instant? = null
        public var recipientId: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): CommentMetadata = CommentMetadata(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
