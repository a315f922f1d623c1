/*
 * Pairs a sort field with a sort order. Callers build it with the companion invoke, and both
 * values stay null unless the block sets them.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class SearchSortResult private constructor(builder: Builder) {
    public val field: OrderByFieldType? = builder.field
    public val order: SortOrder? = builder.order

    public companion object {
        /**
         * Creates a fresh Builder, runs block on it, then builds; SearchSortResult { order =
         * SortOrder.Desc } leaves field null.
         */
        public operator fun invoke(block: Builder.() -> Unit): SearchSortResult = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var field: OrderByFieldType? = null
        public var order: SortOrder? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): SearchSortResult = SearchSortResult(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
