/*
 * Maps wire strings to a closed set of singleton cases, and keeps any unrecognized string in
 * SdkUnknown so it can be sent back unchanged. fromValue parses a string, value returns the wire
 * string, and values lists the five known cases.
 */
package aws.sdk.kotlin.services.workdocs.model

public sealed class UserType {
    public abstract val value: kotlin.String

    public object Admin : UserType() {
        public override val value: kotlin.String = "ADMIN"

        /**
         * toString gives the readable case name, not the wire string that value holds.
         */
        public override fun toString(): kotlin.String = "Admin"
    }

    public object Minimaluser : UserType() {
        public override val value: kotlin.String = "MINIMALUSER"

        public override fun toString(): kotlin.String = "Minimaluser"
    }

    public object Poweruser : UserType() {
        public override val value: kotlin.String = "POWERUSER"

        public override fun toString(): kotlin.String = "Poweruser"
    }

    public object User : UserType() {
        public override val value: kotlin.String = "USER"

        public override fun toString(): kotlin.String = "User"
    }

    public object Workspacesuser : UserType() {
        public override val value: kotlin.String = "WORKSPACESUSER"

        public override fun toString(): kotlin.String = "Workspacesuser"
    }

    /**
     * Holds any string fromValue does not match; as a data class, two instances with equal strings
     * are equal.
     */
    public data class SdkUnknown(public override val value: kotlin.String) : UserType() {
        public override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "admin" yields SdkUnknown("admin"), not Admin.
         */
        public fun fromValue(`value`: kotlin.String): UserType = when (value) {
            "ADMIN" -> Admin
            "MINIMALUSER" -> Minimaluser
            "POWERUSER" -> Poweruser
            "USER" -> User
            "WORKSPACESUSER" -> Workspacesuser
            else -> SdkUnknown(value)
        }

        public fun values(): kotlin.collections.List<UserType> = values

        /**
         * Built on first access, and SdkUnknown is never included.
         */
        private val values: kotlin.collections.List<UserType> by lazy {
            listOf(Admin, Minimaluser, Poweruser, User,
                Workspacesuser)
        }
    }
}
