/*
 * Returns the marker and subscription list of a notification subscription listing as read-only
 * properties. No companion factory exists, and the Builder constructor and build are internal, so
 * only code in this module can create instances.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DescribeNotificationSubscriptionsResponse private constructor(builder: Builder) {
    public val marker: String? = builder.marker
    public val subscriptions: List<Subscription>? = builder.subscriptions

    @SdkDsl
    public class Builder {
        public var marker: String? = null
        /**
         * Null means the field was never set; it is kept apart from an empty list.
         */
        public var subscriptions: List<Subscription>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): DescribeNotificationSubscriptionsResponse = DescribeNotificationSubscriptionsResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
