/*
 * Lists the roles VIEWER, CONTRIBUTOR, OWNER and COOWNER as singletons that print their Kotlin
 * names; fromValue parses exact wire strings and wraps others in SdkUnknown.
 */
package aws.sdk.kotlin.services.workdocs.model

/**
 * Shares its wire strings with SearchPrincipalRoleType but is a separate hierarchy; moving a role
 * between the two means going through value and the other type's fromValue.
 */
public sealed class RoleType {
    public abstract val value: String

    public object Viewer : RoleType() {
        public override val value: String = "VIEWER"

        override fun toString(): String = "Viewer"
    }

    public object Contributor : RoleType() {
        public override val value: String = "CONTRIBUTOR"

        override fun toString(): String = "Contributor"
    }

    public object Owner : RoleType() {
        public override val value: String = "OWNER"

        override fun toString(): String = "Owner"
    }

    public object Coowner : RoleType() {
        public override val value: String = "COOWNER"

        override fun toString(): String = "Coowner"
    }

    public data class SdkUnknown(override val value: String) : RoleType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): RoleType = when (value) {
            "VIEWER" -> Viewer
            "CONTRIBUTOR" -> Contributor
            "OWNER" -> Owner
            "COOWNER" -> Coowner
            else -> SdkUnknown(value)
        }
    }
}
