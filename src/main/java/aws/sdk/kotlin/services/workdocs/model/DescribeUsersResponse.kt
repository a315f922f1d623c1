package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Returns a page of users, a marker and a total count as read-only values, created only through
 * the module-internal Builder.
 */
public class DescribeUsersResponse private constructor(builder: Builder) {
    public val marker: String? = builder.marker
    /**
     * Stored as given and not computed from users, so the two can differ. For example, a page may
     * hold 3 users while the total reads 120.
     */
    public val totalNumberOfUsers: Long? = builder.totalNumberOfUsers
    public val users: List<User>? = builder.users

    @SdkDsl
    public class Builder {
        public var marker: String? = null
        public var totalNumberOfUsers: Long? = null
        public var users: List<User>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): DescribeUsersResponse = DescribeUsersResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
