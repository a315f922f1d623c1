/*
 * Result with two optional lists, DocumentMetadata and FolderMetadata, plus an optional marker,
 * all read once from the builder. The lists are held by reference, and only code in this module
 * can build the result since no companion invoke exists.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeFolderContentsResponse private constructor(builder: Builder) {
    public val documents: List<DocumentMetadata>? = builder.documents
    public val folders: List<FolderMetadata>? = builder.folders
    public val marker: String? = builder.marker

    @SdkDsl
    public class Builder {
        public var documents: List<DocumentMetadata>? = null
        public var folders: List<FolderMetadata>? = null
        public var marker: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): DescribeFolderContentsResponse = DescribeFolderContentsResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
