/*
 * Read-only record of one event: who started it, when it happened, its ActivityType, the
 * organization, and metadata for the affected resource or comment. Every field is nullable and is
 * copied from the Builder once when the object is built, so later changes to the builder never
 * reach an existing instance.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class Activity private constructor(builder: Builder) {
    public val commentMetadata: CommentMetadata? = builder.commentMetadata
    public val initiator: UserMetadata? = builder.initiator
    /**
     * Null here means the value was never set, which is not the same as false, so callers must
     * check for null before treating it as a Boolean.
     */
    public val isIndirectActivity: Boolean? = builder.isIndirectActivity
    public val organizationId: String? = builder.organizationId
    public val resourceMetadata: ResourceMetadata? = builder.resourceMetadata
    public val timeStamp: Instant? = builder.timeStamp
    public val type: ActivityType? = builder.type

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Activity = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var commentMetadata: CommentMetadata? = null
        public var initiator: UserMetadata? = null
        public var isIndirectActivity: Boolean? = null
        public var organizationId: String? = null
        public var resourceMetadata: ResourceMetadata? = null
        public var timeStamp: Instant? = null
        public var type: ActivityType? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): Activity = Activity(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
