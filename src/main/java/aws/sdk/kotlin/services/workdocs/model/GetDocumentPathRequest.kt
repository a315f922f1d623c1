package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Holds the optional token, document id, fields text and paging inputs for a document path lookup
 * as a read-only value. A block on a fresh Builder is passed through the companion invoke, then
 * build moves each field across without checks.
 */
public class GetDocumentPathRequest private constructor(builder: Builder) {
    public val authenticationToken: String? = builder.authenticationToken
    public val documentId: String? = builder.documentId
    public val fields: String? = builder.fields
    /**
     * Nullable Int with no range check here, so zero or negative values pass through as given.
     */
    public val limit: Int? = builder.limit
    /**
     * Stays null unless the caller sets it.
     */
    public val marker: String? = builder.marker

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): GetDocumentPathRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var authenticationToken: String? = null
        public var documentId: String? = null
        public var fields: String? = null
        public var limit: Int? = null
        public var marker: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): GetDocumentPathRequest = GetDocumentPathRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
