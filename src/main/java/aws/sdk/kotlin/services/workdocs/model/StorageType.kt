/*
 * Storage kind parsed from its wire string: known values become singletons, and anything else is
 * kept in SdkUnknown.
 */
package aws.sdk.kotlin.services.workdocs.model

public sealed class StorageType {
    public abstract val value: String

    public object Unlimited : StorageType() {
        public override val value: String = "UNLIMITED"

        /**
         * Overridden so StorageRuleType.toString prints Unlimited rather than the default object
         * text.
         */
        override fun toString(): String = "Unlimited"
    }

    public object Quota : StorageType() {
        public override val value: String = "QUOTA"

        override fun toString(): String = "Quota"
    }

    public data class SdkUnknown(override val value: String) : StorageType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Exact match only: "quota" becomes SdkUnknown("quota").
         */
        public fun fromValue(value: String): StorageType = when (value) {
            "UNLIMITED" -> Unlimited
            "QUOTA" -> Quota
            else -> SdkUnknown(value)
        }
    }
}
