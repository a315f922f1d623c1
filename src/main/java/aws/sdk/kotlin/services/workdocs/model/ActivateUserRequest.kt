/*
 * Request carrying a user id and an optional authentication token, both nullable, so even an empty
 * block builds without error.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ActivateUserRequest private constructor(builder: Builder) {
    public val authenticationToken: String? = builder.authenticationToken
    public val userId: String? = builder.userId

    public companion object {
        /**
         * Runs the block on a new Builder, then builds; any property the block leaves unset stays
         * null.
         */
        public operator fun invoke(block: Builder.() -> Unit): ActivateUserRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var authenticationToken: String? = null
        public var userId: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): ActivateUserRequest = ActivateUserRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
