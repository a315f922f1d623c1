/*
 * Request with five optional fields, including a limit, marker and search string, created through
 * the companion invoke or by copy, which fills a Builder from this request, runs the caller's
 * block and builds a new instance.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeGroupsRequest private constructor(builder: Builder) {
    public val authenticationToken: String? = builder.authenticationToken
    public val limit: Int? = builder.limit
    public val marker: String? = builder.marker
    public val organizationId: String? = builder.organizationId
    public val searchQuery: String? = builder.searchQuery

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeGroupsRequest = Builder().apply(block).build()
    }

    /**
     * For example copy { searchQuery = "x" } keeps the token, limit, marker and organizationId and
     * replaces only searchQuery.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): DescribeGroupsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var authenticationToken: String? = null
        public var limit: Int? = null
        public var marker: String? = null
        public var organizationId: String? = null
        public var searchQuery: String? = null

        @PublishedApi
        internal constructor()
        // Copies all five properties; any property left out here would reset to null in the
        // results of copy.
        @PublishedApi
        internal constructor(x: DescribeGroupsRequest) : this() {
            this.authenticationToken = x.authenticationToken
            this.limit = x.limit
            this.marker = x.marker
            this.organizationId = x.organizationId
            this.searchQuery = x.searchQuery
        }
        @PublishedApi
        internal fun build(): DescribeGroupsRequest = DescribeGroupsRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
