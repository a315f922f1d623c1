package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Holds one document version's metadata as read-only values, built with the companion invoke and a
 * mutable Builder. It keeps two pairs of timestamps: content-created and content-modified, and
 * created and modified. All four are independent and are not compared with each other. status uses
 * the DocumentStatusType mapping, so unexpected status text still fits as SdkUnknown.
 */
public class DocumentVersionMetadata private constructor(builder: Builder) {
    /**
     * Separate from createdTimestamp; neither one is derived from the other.
     */
    public val contentCreatedTimestamp: Instant? = builder.contentCreatedTimestamp
    public val contentModifiedTimestamp: Instant? = builder.contentModifiedTimestamp
    public val contentType: String? = builder.contentType
    public val createdTimestamp: Instant? = builder.createdTimestamp
    public val creatorId: String? = builder.creatorId
    public val id: String? = builder.id
    public val modifiedTimestamp: Instant? = builder.modifiedTimestamp
    public val name: String? = builder.name
    /**
     * Long, so sizes beyond the Int range fit, for example 5,000,000,000.
     */
    public val size: Long? = builder.size
    /**
     * Example: status = DocumentStatusType.fromValue("INITIALIZED") stores the Initialized
     * singleton.
     */
    public val status: DocumentStatusType? = builder.status

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DocumentVersionMetadata = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var contentCreatedTimestamp: Instant? = null
        public var contentModifiedTimestamp: Instant? = null
        public var contentType: String? = null
        public var createdTimestamp: Instant? = null
        public var creatorId: String? = null
        public var id: String? = null
        public var modifiedTimestamp: Instant? = null
        public var name: String? = null
        public var size: Long? = null
        public var status: DocumentStatusType? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): DocumentVersionMetadata = DocumentVersionMetadata(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
