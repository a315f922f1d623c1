/*
 * Lists principal kinds as singletons: user, group, invite, anonymous and organization. Each
 * singleton's value is the uppercase wire string, and its toString returns the Kotlin name.
 * fromValue converts received strings back and keeps unknown ones in SdkUnknown.
 */
package aws.sdk.kotlin.services.workdocs.model

public sealed class PrincipalType {
    public abstract val value: String

    public object User : PrincipalType() {
        public override val value: String = "USER"

        override fun toString(): String = "User"
    }

    public object Group : PrincipalType() {
        public override val value: String = "GROUP"

        override fun toString(): String = "Group"
    }

    public object Invite : PrincipalType() {
        public override val value: String = "INVITE"

        override fun toString(): String = "Invite"
    }

    public object Anonymous : PrincipalType() {
        public override val value: String = "ANONYMOUS"

        override fun toString(): String = "Anonymous"
    }

    public object Organization : PrincipalType() {
        public override val value: String = "ORGANIZATION"

        override fun toString(): String = "Organization"
    }

    /**
     * A data class, so SdkUnknown("ROLE") equals another SdkUnknown("ROLE") and prints as
     * SdkUnknown(ROLE).
     */
    public data class SdkUnknown(override val value: String) : PrincipalType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Only the five uppercase strings match; "user" falls through to SdkUnknown("user").
         */
        public fun fromValue(value: String): PrincipalType = when (value) {
            "USER" -> User
            "GROUP" -> Group
            "INVITE" -> Invite
            "ANONYMOUS" -> Anonymous
            "ORGANIZATION" -> Organization
            else -> SdkUnknown(value)
        }
    }
}
