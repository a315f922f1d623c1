/*
 * Distinguishes direct from inherited permissions with the wire strings DIRECT and INHERITED. Each
 * singleton prints its Kotlin name, and fromValue maps exact strings back, wrapping others in
 * SdkUnknown.
 */
package aws.sdk.kotlin.services.workdocs.model

public sealed class RolePermissionType {
    public abstract val value: String

    public object Direct : RolePermissionType() {
        public override val value: String = "DIRECT"

        override fun toString(): String = "Direct"
    }

    public object Inherited : RolePermissionType() {
        public override val value: String = "INHERITED"

        override fun toString(): String = "Inherited"
    }

    public data class SdkUnknown(override val value: String) : RolePermissionType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Lowercase "direct" is not matched and becomes SdkUnknown("direct").
         */
        public fun fromValue(value: String): RolePermissionType = when (value) {
            "DIRECT" -> Direct
            "INHERITED" -> Inherited
            else -> SdkUnknown(value)
        }
    }
}
