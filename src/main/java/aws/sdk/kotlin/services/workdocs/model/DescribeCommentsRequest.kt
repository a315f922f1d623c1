/*
 * Request with five optional fields, built either through the companion invoke or by copy, which
 * seeds a Builder from an existing request, applies the caller's changes and builds a new
 * instance.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeCommentsRequest private constructor(builder: Builder) {
    public val authenticationToken: String? = builder.authenticationToken
    public val documentId: String? = builder.documentId
    public val limit: Int? = builder.limit
    public val marker: String? = builder.marker
    public val versionId: String? = builder.versionId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeCommentsRequest = Builder().apply(block).build()
    }

    /**
     * For example request.copy { marker = "m2" } yields a request that matches the original in the
     * other four fields and replaces only marker; the original stays unchanged.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): DescribeCommentsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var authenticationToken: String? = null
        public var documentId: String? = null
        public var limit: Int? = null
        public var marker: String? = null
        public var versionId: String? = null

        @PublishedApi
        internal constructor()
        // Must assign every property, or copy would reset the one left out to null; it is
        // @PublishedApi so the public inline copy can call it.
        @PublishedApi
        internal constructor(x: DescribeCommentsRequest) : this() {
            this.authenticationToken = x.authenticationToken
            this.documentId = x.documentId
            this.limit = x.limit
            this.marker = x.marker
            this.versionId = x.versionId
        }
        @PublishedApi
        internal fun build(): DescribeCommentsRequest = DescribeCommentsRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
