package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Holds the optional token, limit and marker for a root folder listing as a read-only value. Build
 * one fresh with the companion invoke, or with copy, which starts from the current values and
 * applies a block before building a separate instance.
 */
public class DescribeRootFoldersRequest private constructor(builder: Builder) {
    public val authenticationToken: String? = builder.authenticationToken
    public val limit: Int? = builder.limit
    public val marker: String? = builder.marker

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeRootFoldersRequest = Builder().apply(block).build()
    }

    /**
     * With the default empty block, copy returns a new instance with the same three values.
     * Example: copy { marker = null } keeps the token and limit and clears only the marker.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): DescribeRootFoldersRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var authenticationToken: String? = null
        public var limit: Int? = null
        public var marker: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: DescribeRootFoldersRequest) : this() {
            this.authenticationToken = x.authenticationToken
            this.limit = x.limit
            this.marker = x.marker
        }
        @PublishedApi
        internal fun build(): DescribeRootFoldersRequest = DescribeRootFoldersRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
