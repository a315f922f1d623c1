/*
 * User filter parsed from its wire string. ALL and ACTIVE_PENDING map to the two singletons and
 * anything else to SdkUnknown, while value returns the original string in every case.
 */
package aws.sdk.kotlin.services.workdocs.model

public sealed class UserFilterType {
    public abstract val value: String

    public object All : UserFilterType() {
        public override val value: String = "ALL"
    }

    public object ActivePending : UserFilterType() {
        public override val value: String = "ACTIVE_PENDING"
    }

    public data class SdkUnknown(override val value: String) : UserFilterType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): UserFilterType = when (value) {
            "ALL" -> All
            "ACTIVE_PENDING" -> ActivePending
            else -> SdkUnknown(value)
        }
    }
}
