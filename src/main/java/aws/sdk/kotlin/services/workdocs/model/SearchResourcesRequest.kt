/*
 * Holds the optional inputs of a resource search request: query text and scopes, filters,
 * ordering, paging marker and limit, extra response fields, organization id and authentication
 * token. The companion invoke runs a block on a new Builder to create an instance. copy starts a
 * Builder from an existing request, so a block can change only some fields.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SearchResourcesRequest private constructor(builder: Builder) {
    public val additionalResponseFields: List<AdditionalResponseFieldType>? = builder.additionalResponseFields
    public val authenticationToken: String? = builder.authenticationToken
    public val filters: Filters? = builder.filters
    /**
     * No range check happens here; any Int or null is kept as given.
     */
    public val limit: Int? = builder.limit
    public val marker: String? = builder.marker
    public val orderBy: List<SearchSortResult>? = builder.orderBy
    public val organizationId: String? = builder.organizationId
    public val queryScopes: List<SearchQueryScopeType>? = builder.queryScopes
    public val queryText: String? = builder.queryText

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): SearchResourcesRequest = Builder().apply(block).build()
    }

    public inline fun copy(block: Builder.() -> Unit = {}): SearchResourcesRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var additionalResponseFields: List<AdditionalResponseFieldType>? = null
        public var authenticationToken: String? = null
        public var filters: Filters? = null
        public var limit: Int? = null
        public var marker: String? = null
        public var orderBy: List<SearchSortResult>? = null
        public var organizationId: String? = null
        public var queryScopes: List<SearchQueryScopeType>? = null
        public var queryText: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: SearchResourcesRequest) : this() {
            this.additionalResponseFields = x.additionalResponseFields
            this.authenticationToken = x.authenticationToken
            this.filters = x.filters
            this.limit = x.limit
            this.marker = x.marker
            this.orderBy = x.orderBy
            this.organizationId = x.organizationId
            this.queryScopes = x.queryScopes
            this.queryText = x.queryText
        }
        @PublishedApi
        internal fun build(): SearchResourcesRequest = SearchResourcesRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
