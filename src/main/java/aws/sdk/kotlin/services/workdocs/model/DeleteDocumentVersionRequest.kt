/*
 * Request naming one document version, with a token and an optional flag, built by the companion
 * invoke, which applies the caller's block to a new Builder and then calls build. Each field is
 * read once at construction.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteDocumentVersionRequest private constructor(builder: Builder) {
    public val authenticationToken: String? = builder.authenticationToken
    /**
     * Nullable Boolean, so three states reach the request: true, false, and null when the block
     * never sets it.
     */
    public val deletePriorVersions: Boolean? = builder.deletePriorVersions
    public val documentId: String? = builder.documentId
    public val versionId: String? = builder.versionId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteDocumentVersionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var authenticationToken: String? = null
        public var deletePriorVersions: Boolean? = null
        public var documentId: String? = null
        public var versionId: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): DeleteDocumentVersionRequest = DeleteDocumentVersionRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
