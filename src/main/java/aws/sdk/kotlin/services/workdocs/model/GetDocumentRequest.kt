package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Holds the optional token, document id and custom-metadata flag for fetching a document, filled
 * through a Builder passed to the companion invoke.
 */
public class GetDocumentRequest private constructor(builder: Builder) {
    public val authenticationToken: String? = builder.authenticationToken
    public val documentId: String? = builder.documentId
    /**
     * This flag has three states: null leaves it unset, which differs from an explicit false.
     */
    public val includeCustomMetadata: Boolean? = builder.includeCustomMetadata

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetDocumentRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var authenticationToken: String? = null
        public var documentId: String? = null
        public var includeCustomMetadata: Boolean? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): GetDocumentRequest = GetDocumentRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
