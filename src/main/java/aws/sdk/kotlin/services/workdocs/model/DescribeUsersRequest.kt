package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Holds ten optional inputs for a user listing as a read-only value, built through the companion
 * invoke and a mutable Builder. The private constructor moves each builder field straight across
 * without checks or defaults, so an unset input stays null. Unlike some request types in this
 * package, it has no copy, so a change means building again from scratch.
 */
public class DescribeUsersRequest private constructor(builder: Builder) {
    public val authenticationToken: String? = builder.authenticationToken
    /**
     * This is one plain String; this class does not parse, split or check its content.
     */
    public val fields: String? = builder.fields
    public val include: UserFilterType? = builder.include
    public val limit: Int? = builder.limit
    public val marker: String? = builder.marker
    /**
     * Holds a typed value rather than free text, so only values of the given types can be
     * assigned.
     */
    public val order: OrderType? = builder.order
    public val organizationId: String? = builder.organizationId
    public val query: String? = builder.query
    public val sort: UserSortType? = builder.sort
    /**
     * Like fields, this is stored as a single String and is not validated here.
     */
    public val userIds: String? = builder.userIds

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeUsersRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var authenticationToken: String? = null
        public var fields: String? = null
        public var include: UserFilterType? = null
        public var limit: Int? = null
        public var marker: String? = null
        public var order: OrderType? = null
        public var organizationId: String? = null
        public var query: String? = null
        public var sort: UserSortType? = null
        public var userIds: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): DescribeUsersRequest = DescribeUsersRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
