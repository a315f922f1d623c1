/*
 * Holds one response entry: a resourceType tag, an optional web URL and four optional metadata
 * slots for comment, document, document version and folder. Construction goes through a block on
 * the companion invoke, and build copies every builder field unchanged.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ResponseItem private constructor(builder: Builder) {
    public val commentMetadata: CommentMetadata? = builder.commentMetadata
    public val documentMetadata: DocumentMetadata? = builder.documentMetadata
    public val documentVersionMetadata: DocumentVersionMetadata? = builder.documentVersionMetadata
    public val folderMetadata: FolderMetadata? = builder.folderMetadata
    /**
     * Nothing here ties resourceType to which metadata field is set; the constructor accepts any
     * combination, including all null.
     */
    public val resourceType: ResponseItemType? = builder.resourceType
    public val webUrl: String? = builder.webUrl

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ResponseItem = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var commentMetadata: CommentMetadata? = null
        public var documentMetadata: DocumentMetadata? = null
        public var documentVersionMetadata: DocumentVersionMetadata? = null
        public var folderMetadata: FolderMetadata? = null
        public var resourceType: ResponseItemType? = null
        public var webUrl: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): ResponseItem = ResponseItem(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
