/*
 * Models the user statuses as singleton objects with their wire strings, plus SdkUnknown for any
 * other string. fromValue maps a string to one of these, and values lists the three known ones.
 */
package aws.sdk.kotlin.services.workdocs.model

public sealed class UserStatusType {
    public abstract val value: String

    public object Active : UserStatusType() {
        public override val value: String = "ACTIVE"

        override fun toString(): String = "Active"
    }

    public object Inactive : UserStatusType() {
        public override val value: String = "INACTIVE"

        override fun toString(): String = "Inactive"
    }

    public object Pending : UserStatusType() {
        public override val value: String = "PENDING"

        override fun toString(): String = "Pending"
    }

    public data class SdkUnknown(override val value: String) : UserStatusType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * An exact, case-sensitive match; for example, "active" becomes SdkUnknown("active").
         */
        public fun fromValue(value: String): UserStatusType = when (value) {
            "ACTIVE" -> Active
            "INACTIVE" -> Inactive
            "PENDING" -> Pending
            else -> SdkUnknown(value)
        }

        public fun values(): List<UserStatusType> = values

        /**
         * Created lazily, once; SdkUnknown values never appear here.
         */
        private val values: List<UserStatusType> by lazy { listOf(Active, Inactive, Pending) }
    }
}
