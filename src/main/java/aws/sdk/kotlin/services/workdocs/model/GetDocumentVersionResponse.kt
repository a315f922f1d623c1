package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Returns a document version's metadata and optional custom string map as read-only values. Only
 * the module-internal Builder can create it.
 */
public class GetDocumentVersionResponse private constructor(builder: Builder) {
    public val customMetadata: Map<String, String>? = builder.customMetadata
    public val metadata: DocumentVersionMetadata? = builder.metadata

    @SdkDsl
    public class Builder {
        /**
         * The map reference is kept as given; null and empty stay distinct.
         */
        public var customMetadata: Map<String, String>? = null
        public var metadata: DocumentVersionMetadata? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): GetDocumentVersionResponse = GetDocumentVersionResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
