/*
 * Models sort direction as Ascending or Descending with wire strings ASCENDING and DESCENDING;
 * fromValue maps those exact strings back and wraps any other string in SdkUnknown.
 */
package aws.sdk.kotlin.services.workdocs.model

public sealed class OrderType {
    public abstract val value: String

    public object Ascending : OrderType() {
        public override val value: String = "ASCENDING"
    }

    public object Descending : OrderType() {
        public override val value: String = "DESCENDING"
    }

    public data class SdkUnknown(override val value: String) : OrderType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * For example, "asc" becomes SdkUnknown("asc").
         */
        public fun fromValue(value: String): OrderType = when (value) {
            "ASCENDING" -> Ascending
            "DESCENDING" -> Descending
            else -> SdkUnknown(value)
        }
    }
}
