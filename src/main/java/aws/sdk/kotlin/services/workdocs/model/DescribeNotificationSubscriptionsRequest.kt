/*
 * Holds the optional limit, marker and organization id for a notification subscription listing as
 * a read-only value. A caller fills a mutable Builder in the lambda given to the companion invoke,
 * which then calls build; the private constructor reads each builder field once.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeNotificationSubscriptionsRequest private constructor(builder: Builder) {
    public val limit: Int? = builder.limit
    public val marker: String? = builder.marker
    public val organizationId: String? = builder.organizationId

    public companion object {
        /**
         * Nothing is checked here, so an empty block gives a request whose three properties are
         * all null.
         */
        public operator fun invoke(block: Builder.() -> Unit): DescribeNotificationSubscriptionsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var limit: Int? = null
        public var marker: String? = null
        public var organizationId: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): DescribeNotificationSubscriptionsRequest = DescribeNotificationSubscriptionsRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
