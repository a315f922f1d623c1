/*
 * Request of four optional values, two strings and two typed values, assembled by the companion
 * invoke: it creates a Builder, runs the caller's block on it, then calls build, which hands the
 * builder to the private constructor. Nothing is validated, so any field left unset is simply
 * null.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateNotificationSubscriptionRequest private constructor(builder: Builder) {
    public val endpoint: String? = builder.endpoint
    public val organizationId: String? = builder.organizationId
    public val protocol: SubscriptionProtocolType? = builder.protocol
    public val subscriptionType: SubscriptionType? = builder.subscriptionType

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateNotificationSubscriptionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var endpoint: String? = null
        public var organizationId: String? = null
        public var protocol: SubscriptionProtocolType? = null
        public var subscriptionType: SubscriptionType? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): CreateNotificationSubscriptionRequest = CreateNotificationSubscriptionRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
