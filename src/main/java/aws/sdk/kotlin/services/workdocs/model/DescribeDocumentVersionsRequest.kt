/*
 * Request with six optional fields, created through the companion invoke or through copy, which
 * loads an existing request into a Builder, applies the caller's block and builds a fresh
 * instance.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeDocumentVersionsRequest private constructor(builder: Builder) {
    public val authenticationToken: String? = builder.authenticationToken
    public val documentId: String? = builder.documentId
    public val fields: String? = builder.fields
    public val include: String? = builder.include
    public val limit: Int? = builder.limit
    public val marker: String? = builder.marker

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeDocumentVersionsRequest = Builder().apply(block).build()
    }

    /**
     * With the default empty block, copy returns a new object holding the same six values as this
     * one.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): DescribeDocumentVersionsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var authenticationToken: String? = null
        public var documentId: String? = null
        public var fields: String? = null
        public var include: String? = null
        public var limit: Int? = null
        public var marker: String? = null

        @PublishedApi
        internal constructor()
        // Must assign every property, because one left out here would come back null from copy. It
        // is @PublishedApi so the public inline copy may call it.
        @PublishedApi
        internal constructor(x: DescribeDocumentVersionsRequest) : this() {
            this.authenticationToken = x.authenticationToken
            this.documentId = x.documentId
            this.fields = x.fields
            this.include = x.include
            this.limit = x.limit
            this.marker = x.marker
        }
        @PublishedApi
        internal fun build(): DescribeDocumentVersionsRequest = DescribeDocumentVersionsRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
