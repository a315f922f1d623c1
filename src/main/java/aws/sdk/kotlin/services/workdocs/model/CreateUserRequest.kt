/*
 * Request carrying nine optional user fields, eight strings and one StorageRuleType, built with
 * the companion invoke DSL: a fresh Builder receives the caller's block, then build passes it to
 * the private constructor, which reads each field once. The fields are independent, and the
 * builder requires no values and no order between assignments.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateUserRequest private constructor(builder: Builder) {
    public val authenticationToken: String? = builder.authenticationToken
    public val emailAddress: String? = builder.emailAddress
    public val givenName: String? = builder.givenName
    public val organizationId: String? = builder.organizationId
    public val password: String? = builder.password
    public val storageRule: StorageRuleType? = builder.storageRule
    public val surname: String? = builder.surname
    public val timeZoneId: String? = builder.timeZoneId
    public val username: String? = builder.username

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): CreateUserRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var authenticationToken: String? = null
        public var emailAddress: String? = null
        public var givenName: String? = null
        public var organizationId: String? = null
        public var password: String? = null
        public var storageRule: StorageRuleType? = null
        public var surname: String? = null
        public var timeZoneId: String? = null
        public var username: String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal fun build(): CreateUserRequest = CreateUserRequest(this)

        /**
         * Applies no changes, so build receives the nine fields exactly as the block left them,
         * nulls included.
         */
        internal fun correctErrors(): Builder = apply {
        }
    }
}
