/*
 * Result holding an optional list of Activity and an optional marker string, both read from the
 * builder at construction; only code in this module builds it, as there is no companion invoke.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeActivitiesResponse private constructor(builder: Builder) {
    public val marker: String? = builder.marker
    public val userActivities: List<Activity>? = builder.userActivities

    @SdkDsl
    public class Builder {
        public var marker: String? = null
        public var userActivities: List<Activity>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): DescribeActivitiesResponse = DescribeActivitiesResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
