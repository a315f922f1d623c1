/*
 * Enumerates the fields an ordering can use, as singletons with uppercase wire strings, and maps
 * received strings back through fromValue, keeping unknown ones as SdkUnknown.
 */
package aws.sdk.kotlin.services.workdocs.model

public sealed class OrderByFieldType {
    public abstract val value: String

    public object Relevance : OrderByFieldType() {
        public override val value: String = "RELEVANCE"
    }

    public object Name : OrderByFieldType() {
        public override val value: String = "NAME"
    }

    public object Size : OrderByFieldType() {
        public override val value: String = "SIZE"
    }

    public object CreatedTimestamp : OrderByFieldType() {
        public override val value: String = "CREATED_TIMESTAMP"
    }

    public object ModifiedTimestamp : OrderByFieldType() {
        public override val value: String = "MODIFIED_TIMESTAMP"
    }

    /**
     * Prints as SdkUnknown(text); the listed objects keep the default toString.
     */
    public data class SdkUnknown(override val value: String) : OrderByFieldType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Case-sensitive exact match: "SIZE" yields Size, while "size" or "CREATED" yields
         * SdkUnknown.
         */
        public fun fromValue(value: String): OrderByFieldType = when (value) {
            "RELEVANCE" -> Relevance
            "NAME" -> Name
            "SIZE" -> Size
            "CREATED_TIMESTAMP" -> CreatedTimestamp
            "MODIFIED_TIMESTAMP" -> ModifiedTimestamp
            else -> SdkUnknown(value)
        }
    }
}
