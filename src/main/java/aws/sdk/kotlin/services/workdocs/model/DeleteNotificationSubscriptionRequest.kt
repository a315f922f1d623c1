/*
 * Request holding an organization id and a subscription id, both optional strings, with no
 * authenticationToken field. The companion invoke creates a Builder, applies the caller's block,
 * then calls build, which passes the builder to the private constructor.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteNotificationSubscriptionRequest private constructor(builder: Builder) {
    public val organizationId: String? = builder.organizationId
    public val subscriptionId: String? = builder.subscriptionId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteNotificationSubscriptionRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var organizationId: String? = null
        public var subscriptionId: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): DeleteNotificationSubscriptionRequest = DeleteNotificationSubscriptionRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
