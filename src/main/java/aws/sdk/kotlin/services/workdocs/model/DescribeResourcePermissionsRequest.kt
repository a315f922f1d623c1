/*
 * Holds the optional token, paging, principal and resource inputs for a permission lookup as a
 * read-only value. There are two ways to build one. The companion invoke starts from an empty
 * Builder. copy seeds a Builder from an existing request, runs the caller's block over it and
 * builds a new instance, so the original is left as it was.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeResourcePermissionsRequest private constructor(builder: Builder) {
    public val authenticationToken: String? = builder.authenticationToken
    public val limit: Int? = builder.limit
    public val marker: String? = builder.marker
    public val principalId: String? = builder.principalId
    public val resourceId: String? = builder.resourceId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeResourcePermissionsRequest = Builder().apply(block).build()
    }

    public inline fun copy(block: Builder.() -> Unit = {}): DescribeResourcePermissionsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var authenticationToken: String? = null
        public var limit: Int? = null
        public var marker: String? = null
        public var principalId: String? = null
        public var resourceId: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: DescribeResourcePermissionsRequest) : this() {
            this.authenticationToken = x.authenticationToken
            this.limit = x.limit
            this.marker = x.marker
            this.principalId = x.principalId
            this.resourceId = x.resourceId
        }
        @PublishedApi
        internal fun build(): DescribeResourcePermissionsRequest = DescribeResourcePermissionsRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
