/*
 * Models the user sort keys as singleton objects, each holding its wire string in value, while
 * SdkUnknown wraps any other string so that unrecognised input is kept rather than rejected.
 * fromValue turns a string into one of these, and values lists the known keys.
 */
package aws.sdk.kotlin.services.workdocs.model

public sealed class UserSortType {
    public abstract val value: String

    public object FullName : UserSortType() {
        public override val value: String = "FULL_NAME"

        override fun toString(): String = "FullName"
    }

    public object StorageLimit : UserSortType() {
        public override val value: String = "STORAGE_LIMIT"

        override fun toString(): String = "StorageLimit"
    }

    public object StorageUsed : UserSortType() {
        public override val value: String = "STORAGE_USED"

        override fun toString(): String = "StorageUsed"
    }

    public object UserName : UserSortType() {
        public override val value: String = "USER_NAME"

        override fun toString(): String = "UserName"
    }

    public object UserStatus : UserSortType() {
        public override val value: String = "USER_STATUS"

        override fun toString(): String = "UserStatus"
    }

    public data class SdkUnknown(override val value: String) : UserSortType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "full_name" gives SdkUnknown("full_name"), not
         * FullName; because SdkUnknown is a data class, two results for the same string compare
         * equal.
         */
        public fun fromValue(value: String): UserSortType = when (value) {
            "FULL_NAME" -> FullName
            "STORAGE_LIMIT" -> StorageLimit
            "STORAGE_USED" -> StorageUsed
            "USER_NAME" -> UserName
            "USER_STATUS" -> UserStatus
            else -> SdkUnknown(value)
        }

        public fun values(): List<UserSortType> = values

        /**
         * Built once, on first access; it holds only the five known objects, never SdkUnknown.
         */
        private val values: List<UserSortType> by lazy { listOf(FullName, StorageLimit, StorageUsed, UserName, UserStatus) }
    }
}
