/*
 * Result holding one optional Subscription, read from the builder at construction; no companion
 * invoke exists, so only code in this module that calls the internal build creates instances.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateNotificationSubscriptionResponse private constructor(builder: Builder) {
    public val subscription: Subscription? = builder.subscription
    @SdkDsl
    public class Builder {
        public var subscription: Subscription? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): CreateNotificationSubscriptionResponse = CreateNotificationSubscriptionResponse(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
