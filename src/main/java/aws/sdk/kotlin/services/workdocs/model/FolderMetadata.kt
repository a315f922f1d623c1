package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Holds one folder's metadata as read-only values, built through the companion invoke and a
 * mutable Builder. Every field is optional and copied across once, with no defaults or
 * cross-checks. That includes the two size figures, which are stored independently and not derived
 * from the folder's contents or from each other.
 */
public class FolderMetadata private constructor(builder: Builder) {
    public val createdTimestamp: Instant? = builder.createdTimestamp
    public val creatorId: String? = builder.creatorId
    public val id: String? = builder.id
    /**
     * The list reference is kept, not cloned.
     */
    public val labels: List<String>? = builder.labels
    /**
     * A separate value from size; neither is computed from the other.
     */
    public val latestVersionSize: Long? = builder.latestVersionSize
    public val modifiedTimestamp: Instant? = builder.modifiedTimestamp
    public val name: String? = builder.name
    public val parentFolderId: String? = builder.parentFolderId
    /**
     * Null means unset, which is different from any state value.
     */
    public val resourceState: ResourceStateType? = builder.resourceState
    /**
     * Long, so totals above the Int maximum, such as 3,000,000,000, fit.
     */
    public val size: Long? = builder.size

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): FolderMetadata = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var createdTimestamp: Instant? = null
        public var creatorId: String? = null
        public var id: String? = null
        public var labels: List<String>? = null
        public var latestVersionSize: Long? = null
        public var modifiedTimestamp: Instant? = null
        public var name: String? = null
        public var parentFolderId: String? = null
        public var resourceState: ResourceStateType? = null
        public var size: Long? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): FolderMetadata = FolderMetadata(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
