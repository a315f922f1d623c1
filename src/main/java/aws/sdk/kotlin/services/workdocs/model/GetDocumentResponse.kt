package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetDocumentResponse private constructor(builder: Builder) {
    /**
     * Returns a document's metadata and an optional custom string map, created only through the
     * internal Builder.
     */
    public val customMetadata: Map<String, String>? = builder.customMetadata
    public val metadata: DocumentMetadata? = builder.metadata

    @SdkDsl
    public class Builder {
        /**
         * Null means no map was set, which is distinct from an empty map.
         */
        public var customMetadata: Map<String, String>? = null
        public var metadata: DocumentMetadata? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): GetDocumentResponse = GetDocumentResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
