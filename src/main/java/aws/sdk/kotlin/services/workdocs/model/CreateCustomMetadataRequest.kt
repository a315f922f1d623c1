/*
 * Holds the inputs for attaching key-value custom metadata to a resource, optionally at a version.
 * The value is immutable and is assembled from a mutable Builder through the companion invoke or
 * copy. build passes the builder to the private constructor, which reads each field once, so
 * reassigning builder fields afterwards does not change a built request. Equality and hashing use
 * all four fields, and toString masks only the token.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateCustomMetadataRequest private constructor(builder: Builder) {
    public val authenticationToken: kotlin.String? = builder.authenticationToken
    /**
     * Stores the builder's map reference directly. Equality compares map contents, so two maps
     * with the same entries in a different order are equal.
     */
    public val customMetadata: kotlin.collections.Map<kotlin.String, kotlin.String>? = builder.customMetadata
    public val resourceId: kotlin.String? = builder.resourceId
    public val versionId: kotlin.String? = builder.versionId

    public companion object {
        @Suppress("NAME_SHADOWING")
        public operator fun invoke(block: Builder.() -> Unit): aws.sdk.kotlin.services.workdocs.model.CreateCustomMetadataRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateCustomMetadataRequest(")
        append("authenticationToken=*** Sensitive Data Redacted ***,")
        // Metadata entries are printed in full, unlike the token.
        append("customMetadata=$customMetadata,")
        append("resourceId=$resourceId,")
        append("versionId=$versionId")
        append(")")
    }

    /**
     * Map hashCode is content-based, so requests that are equal under equals hash alike. A request
     * with all four fields null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = authenticationToken.hashCode()
        result = 31 * result + (customMetadata.hashCode())
        result = 31 * result + (resourceId.hashCode())
        result = 31 * result + (versionId.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateCustomMetadataRequest

        if (authenticationToken != other.authenticationToken) return false
        if (customMetadata != other.customMetadata) return false
        if (resourceId != other.resourceId) return false
        if (versionId != other.versionId) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): aws.sdk.kotlin.services.workdocs.model.CreateCustomMetadataRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var authenticationToken: kotlin.String? = null
        public var customMetadata: kotlin.collections.Map<kotlin.String, kotlin.String>? = null
        public var resourceId: kotlin.String? = null
        public var versionId: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.workdocs.model.CreateCustomMetadataRequest) : this() {
            this.authenticationToken = x.authenticationToken
            this.customMetadata = x.customMetadata
            this.resourceId = x.resourceId
            this.versionId = x.versionId
        }
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.workdocs.model.CreateCustomMetadataRequest = CreateCustomMetadataRequest(this)
        // Returns the same builder with nothing altered.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
