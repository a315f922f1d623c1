/*
 * Input for updating one user. Every property is nullable and stays null unless the caller's block
 * sets it; values are fixed at build time, and storageRule nests a StorageRuleType built with its
 * own invoke.
 */
package aws.sdk.kotlin.services.workdocs.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateUserRequest private constructor(builder: Builder) {
    public val authenticationToken: String? = builder.authenticationToken
    public val givenName: String? = builder.givenName
    public val grantPoweruserPrivileges: BooleanEnumType? = builder.grantPoweruserPrivileges
    public val locale: LocaleType? = builder.locale
    public val storageRule: StorageRuleType? = builder.storageRule
    public val surname: String? = builder.surname
    public val timeZoneId: String? = builder.timeZoneId
    public val type: UserType? = builder.type
    public val userId: String? = builder.userId

    public companion object {
        /**
         * UpdateUserRequest { userId = id; locale = someLocale } leaves the other seven properties
         * null.
         */
        public operator fun invoke(block: Builder.() -> Unit): UpdateUserRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var authenticationToken: String? = null
        public var givenName: String? = null
        public var grantPoweruserPrivileges: BooleanEnumType? = null
        public var locale: LocaleType? = null
        public var storageRule: StorageRuleType? = null
        public var surname: String? = null
        public var timeZoneId: String? = null
        public var type: UserType? = null
        public var userId: String? = null

        @PublishedApi
        internal constructor()
        /**
         * Reads each of the nine builder properties once, so the request never sees later builder
         * edits.
         */
        @PublishedApi
        internal fun build(): UpdateUserRequest = UpdateUserRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
