/*
 * Query request with ten optional filters, including an Instant time window, a result limit and a
 * marker string, built via the companion invoke DSL, which runs the caller's block on a new
 * Builder and calls build.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class DescribeActivitiesRequest private constructor(builder: Builder) {
    public val activityTypes: String? = builder.activityTypes
    public val authenticationToken: String? = builder.authenticationToken
    /**
     * endTime and startTime are stored independently; the builder does not check that startTime
     * comes first, and either one may be null.
     */
    public val endTime: Instant? = builder.endTime
    public val includeIndirectActivities: Boolean? = builder.includeIndirectActivities
    /**
     * Passed through unchecked, so zero or a negative number reaches the request exactly as given.
     */
    public val limit: Int? = builder.limit
    public val marker: String? = builder.marker
    public val organizationId: String? = builder.organizationId
    public val resourceId: String? = builder.resourceId
    public val startTime: Instant? = builder.startTime
    public val userId: String? = builder.userId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DescribeActivitiesRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var activityTypes: String? = null
        public var authenticationToken: String? = null
        public var endTime: Instant? = null
        public var includeIndirectActivities: Boolean? = null
        public var limit: Int? = null
        public var marker: String? = null
        public var organizationId: String? = null
        public var resourceId: String? = null
        public var startTime: Instant? = null
        public var userId: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): DescribeActivitiesRequest = DescribeActivitiesRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
