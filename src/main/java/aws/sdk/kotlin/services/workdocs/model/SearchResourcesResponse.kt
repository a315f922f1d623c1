/*
 * Read-only page of search results, built only through its internal Builder because there is no
 * public factory; searchResourcesPaginated reads marker and requests another page while it is
 * non-null.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SearchResourcesResponse private constructor(builder: Builder) {
    public val items: List<ResponseItem>? = builder.items
    public val marker: String? = builder.marker

    @SdkDsl
    public class Builder {
        public var items: List<ResponseItem>? = null
        public var marker: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): SearchResourcesResponse = SearchResourcesResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
