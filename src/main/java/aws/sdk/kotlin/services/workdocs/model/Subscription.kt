/*
 * Notification subscription record made of an endpoint, a SubscriptionProtocolType and an id. The
 * companion invoke builds one from a configuration block, and every property is optional and
 * defaults to null.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Subscription private constructor(builder: Builder) {
    public val endPoint: String? = builder.endPoint
    public val protocol: SubscriptionProtocolType? = builder.protocol
    public val subscriptionId: String? = builder.subscriptionId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): Subscription = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var endPoint: String? = null
        /**
         * Can hold SubscriptionProtocolType.SdkUnknown for protocol strings other than HTTPS and
         * SQS.
         */
        public var protocol: SubscriptionProtocolType? = null
        public var subscriptionId: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): Subscription = Subscription(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
