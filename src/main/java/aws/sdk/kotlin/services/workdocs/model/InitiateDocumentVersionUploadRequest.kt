package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * Holds eight optional inputs for starting a document version upload: token, content timestamps,
 * content type, size in bytes, id, name and parent folder. It is built by running a block on a
 * Builder through the companion invoke. The private constructor copies each field once; none is
 * required, defaulted or cross-checked here.
 */
public class InitiateDocumentVersionUploadRequest private constructor(builder: Builder) {
    public val authenticationToken: String? = builder.authenticationToken
    /**
     * Kept separate from contentModifiedTimestamp; no order between the two is enforced.
     */
    public val contentCreatedTimestamp: Instant? = builder.contentCreatedTimestamp
    public val contentModifiedTimestamp: Instant? = builder.contentModifiedTimestamp
    public val contentType: String? = builder.contentType
    /**
     * Long, so a size such as 3,000,000,000 bytes fits where an Int would overflow. No range check
     * is done here.
     */
    public val documentSizeInBytes: Long? = builder.documentSizeInBytes
    public val id: String? = builder.id
    public val name: String? = builder.name
    /**
     * Nullable like every other field.
     */
    public val parentFolderId: String? = builder.parentFolderId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): InitiateDocumentVersionUploadRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var authenticationToken: String? = null
        public var contentCreatedTimestamp: Instant? = null
        public var contentModifiedTimestamp: Instant? = null
        public var contentType: String? = null
        public var documentSizeInBytes: Long? = null
        public var id: String? = null
        public var name: String? = null
        public var parentFolderId: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): InitiateDocumentVersionUploadRequest = InitiateDocumentVersionUploadRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
