/*
 * Request with five optional values, including a Boolean flag and a key list, assembled by the
 * companion invoke, which runs the caller's block on a new Builder and passes that builder to the
 * private constructor.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteCustomMetadataRequest private constructor(builder: Builder) {
    public val authenticationToken: String? = builder.authenticationToken
    /**
     * deleteAll and keys are independent nullable fields; the builder accepts both set, neither
     * set, or an empty keys list without complaint.
     */
    public val deleteAll: Boolean? = builder.deleteAll
    public val keys: List<String>? = builder.keys
    public val resourceId: String? = builder.resourceId
    public val versionId: String? = builder.versionId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteCustomMetadataRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var authenticationToken: String? = null
        public var deleteAll: Boolean? = null
        public var keys: List<String>? = null
        public var resourceId: String? = null
        public var versionId: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): DeleteCustomMetadataRequest = DeleteCustomMetadataRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
