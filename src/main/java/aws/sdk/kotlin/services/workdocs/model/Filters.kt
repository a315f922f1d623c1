package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Groups up to ten optional search criteria, including lists of ids, labels and typed categories
 * plus date and size ranges, into one read-only value. The companion invoke runs a block on a
 * fresh Builder and builds it, and each property is moved across unchanged. No criterion depends
 * on another, and nothing checks for empty lists or inverted ranges.
 */
public class Filters private constructor(builder: Builder) {
    /**
     * Null and an empty list are distinct values, and both are stored as given.
     */
    public val ancestorIds: List<String>? = builder.ancestorIds
    public val contentCategories: List<ContentCategoryType>? = builder.contentCategories
    /**
     * Holds a range object; its bounds are not compared here.
     */
    public val createdRange: DateRangeType? = builder.createdRange
    public val labels: List<String>? = builder.labels
    public val modifiedRange: DateRangeType? = builder.modifiedRange
    public val principals: List<SearchPrincipalType>? = builder.principals
    public val resourceTypes: List<SearchResourceType>? = builder.resourceTypes
    public val searchCollectionTypes: List<SearchCollectionType>? = builder.searchCollectionTypes
    /**
     * Uses a LongRangeType, unlike the date ranges above.
     */
    public val sizeRange: LongRangeType? = builder.sizeRange
    public val textLocales: List<LanguageCodeType>? = builder.textLocales

    public companion object {
        /**
         * Example: Filters { labels = listOf("draft") } yields one label and nine null criteria.
         */
        public operator fun invoke(block: Builder.() -> Unit): Filters = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var ancestorIds: List<String>? = null
        public var contentCategories: List<ContentCategoryType>? = null
        public var createdRange: DateRangeType? = null
        public var labels: List<String>? = null
        public var modifiedRange: DateRangeType? = null
        public var principals: List<SearchPrincipalType>? = null
        public var resourceTypes: List<SearchResourceType>? = null
        public var searchCollectionTypes: List<SearchCollectionType>? = null
        public var sizeRange: LongRangeType? = null
        public var textLocales: List<LanguageCodeType>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): Filters = Filters(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
