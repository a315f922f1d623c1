/*
 * Two-field request, token and document id, built by the companion invoke: it creates a Builder,
 * applies the caller's block, then build hands the builder to the private constructor, which reads
 * both nullable strings once.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteDocumentRequest private constructor(builder: Builder) {
    public val authenticationToken: String? = builder.authenticationToken
    public val documentId: String? = builder.documentId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteDocumentRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var authenticationToken: String? = null
        public var documentId: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): DeleteDocumentRequest = DeleteDocumentRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
