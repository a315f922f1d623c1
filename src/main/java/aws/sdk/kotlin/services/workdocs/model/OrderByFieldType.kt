package aws.sdk.kotlin.services.workdocs.model

public sealed class OrderByFieldType {
    public abstract val value: String

    public object Relevance : OrderByFieldType() {
        public override val value: String = "RELEVANCE"

        override fun toString(): String = "Relevance"
    }

    public object Name : OrderByFieldType() {
        public override val value: String = "NAME"

        override fun toString(): String = "Name"
    }

    public object Size : OrderByFieldType() {
        public override val value: String = "SIZE"

        override fun toString(): String = "Size"
    }

    public object CreatedTimestamp : OrderByFieldType() {
        public override val value: String = "CREATED_TIMESTAMP"

        override fun toString(): String = "CreatedTimestamp"
    }

    public object ModifiedTimestamp : OrderByFieldType() {
        public override val value: String = "MODIFIED_TIMESTAMP"

        override fun toString(): String = "ModifiedTimestamp"
    }

    public data class SdkUnknown(override val value: String) : OrderByFieldType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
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
