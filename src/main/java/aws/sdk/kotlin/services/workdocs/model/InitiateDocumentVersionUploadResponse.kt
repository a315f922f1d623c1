package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Returns the document metadata and upload metadata from starting a version upload. Instances come
 * only from the module-internal Builder, whose build copies both references into read-only
 * properties.
 */
public class InitiateDocumentVersionUploadResponse private constructor(builder: Builder) {
    public val metadata: DocumentMetadata? = builder.metadata
    /**
     * Either value may be null on its own.
     */
    public val uploadMetadata: UploadMetadata? = builder.uploadMetadata

    @SdkDsl
    public class Builder {
        public var metadata: DocumentMetadata? = null
        public var uploadMetadata: UploadMetadata? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): InitiateDocumentVersionUploadResponse = InitiateDocumentVersionUploadResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
