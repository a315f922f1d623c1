/*
 * Upload target made of a URL plus a string-to-string map of signed headers. It is built through
 * the companion invoke, and both fields are null until set.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UploadMetadata private constructor(builder: Builder) {
    /**
     * Null when unset, which is distinct from an empty map.
     */
    public val signedHeaders: Map<String, String>? = builder.signedHeaders
    public val uploadUrl: String? = builder.uploadUrl

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): UploadMetadata = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var signedHeaders: Map<String, String>? = null
        public var uploadUrl: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): UploadMetadata = UploadMetadata(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
