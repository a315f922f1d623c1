package aws.sdk.kotlin.services.workdocs.model

public sealed class ResourceStateType {
    public abstract val value: String

    public object Active : ResourceStateType() {
        public override val value: String = "ACTIVE"

        override fun toString(): String = "Active"
    }

    public object Restoring : ResourceStateType() {
        public override val value: String = "RESTORING"

        override fun toString(): String = "Restoring"
    }

    public object Recycling : ResourceStateType() {
        public override val value: String = "RECYCLING"

        override fun toString(): String = "Recycling"
    }

    public object Recycled : ResourceStateType() {
        public override val value: String = "RECYCLED"

        override fun toString(): String = "Recycled"
    }

    public data class SdkUnknown(override val value: String) : ResourceStateType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): ResourceStateType = when (value) {
            "ACTIVE" -> Active
            "RESTORING" -> Restoring
            "RECYCLING" -> Recycling
            "RECYCLED" -> Recycled
            else -> SdkUnknown(value)
        }
    }
}
