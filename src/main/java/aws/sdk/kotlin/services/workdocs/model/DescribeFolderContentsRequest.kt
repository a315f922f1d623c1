/*
 * Request with eight optional fields, four strings, an Int limit and three typed options for
 * order, sort and content type, built by the companion invoke DSL, which applies the caller's
 * block to a new Builder and calls build.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeFolderContentsRequest private constructor(builder: Builder) {
    public val authenticationToken: String? = builder.authenticationToken
    public val folderId: String? = builder.folderId
    public val include: String? = builder.include
    /**
     * No range check is made: the Int is taken as given, and null means it was not set.
     */
    public val limit: Int? = builder.limit
    public val marker: String? = builder.marker
    public val order: OrderType? = builder.order
    public val sort: ResourceSortType? = builder.sort
    public val type: FolderContentType? = builder.type

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeFolderContentsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var authenticationToken: String? = null
        public var folderId: String? = null
        public var include: String? = null
        public var limit: Int? = null
        public var marker: String? = null
        public var order: OrderType? = null
        public var sort: ResourceSortType? = null
        public var type: FolderContentType? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): DescribeFolderContentsRequest = DescribeFolderContentsRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
