/*
 * Lists four role singletons carrying uppercase wire strings; fromValue maps VIEWER, CONTRIBUTOR,
 * OWNER and COOWNER back to them and any other text to SdkUnknown.
 */
package aws.sdk.kotlin.services.workdocs.model

public sealed class SearchPrincipalRoleType {
    public abstract val value: String

    /**
     * Unlike RoleType's objects, these do not override toString, so printing one does not show the
     * role name; use value instead.
     */
    public object Viewer : SearchPrincipalRoleType() {
        public override val value: String = "VIEWER"
    }

    public object Contributor : SearchPrincipalRoleType() {
        public override val value: String = "CONTRIBUTOR"
    }

    public object Owner : SearchPrincipalRoleType() {
        public override val value: String = "OWNER"
    }

    public object Coowner : SearchPrincipalRoleType() {
        public override val value: String = "COOWNER"
    }

    public data class SdkUnknown(override val value: String) : SearchPrincipalRoleType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): SearchPrincipalRoleType = when (value) {
            "VIEWER" -> Viewer
            "CONTRIBUTOR" -> Contributor
            "OWNER" -> Owner
            "COOWNER" -> Coowner
            else -> SdkUnknown(value)
        }
    }
}
