/*
 * Request carrying a token and a user id, assembled by the companion invoke, which configures a
 * new Builder with the caller's block and calls build. Both strings may remain null, because the
 * builder checks neither.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteUserRequest private constructor(builder: Builder) {
    public val authenticationToken: String? = builder.authenticationToken
    public val userId: String? = builder.userId

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): DeleteUserRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var authenticationToken: String? = null
        public var userId: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): DeleteUserRequest = DeleteUserRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
