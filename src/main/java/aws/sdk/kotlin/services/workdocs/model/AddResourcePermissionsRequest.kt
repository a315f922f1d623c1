/*
 * Request pairing a resource id with a list of SharePrincipal entries, optional notification
 * options and an optional authentication token. All four are nullable and unchecked here.
 * principals keeps the very list reference it was given, so changing a MutableList after passing
 * it in also changes what this request holds.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AddResourcePermissionsRequest private constructor(builder: Builder) {
    public val authenticationToken: String? = builder.authenticationToken
    public val notificationOptions: NotificationOptions? = builder.notificationOptions
    public val principals: List<SharePrincipal>? = builder.principals
    public val resourceId: String? = builder.resourceId

    public companion object {
        /**
         * Runs the block on a new Builder and builds once; fields the block does not set stay
         * null.
         */
        public operator fun invoke(block: Builder.() -> Unit): AddResourcePermissionsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var authenticationToken: String? = null
        public var notificationOptions: NotificationOptions? = null
        public var principals: List<SharePrincipal>? = null
        public var resourceId: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): AddResourcePermissionsRequest = AddResourcePermissionsRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
