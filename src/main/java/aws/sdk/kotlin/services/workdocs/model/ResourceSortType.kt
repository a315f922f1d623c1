/*
 * Represents the resource sort keys DATE and NAME as singletons; fromValue turns those exact
 * strings back into Date or Name and wraps any other string, such as "date", in SdkUnknown.
 */
package aws.sdk.kotlin.services.workdocs.model

public sealed class ResourceSortType {
    public abstract val value: String

    public object Date : ResourceSortType() {
        public override val value: String = "DATE"
    }

    public object Name : ResourceSortType() {
        public override val value: String = "NAME"
    }

    public data class SdkUnknown(override val value: String) : ResourceSortType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): ResourceSortType = when (value) {
            "DATE" -> Date
            "NAME" -> Name
            else -> SdkUnknown(value)
        }
    }
}
