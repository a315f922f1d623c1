/*
 * Models resource states as four singletons with uppercase wire strings, plus SdkUnknown for
 * anything else. Send value and parse received strings with fromValue, so unrecognized states are
 * kept rather than lost.
 */
package aws.sdk.kotlin.services.workdocs.model

public sealed class ResourceStateType {
    public abstract val value: String

    public object Active : ResourceStateType() {
        public override val value: String = "ACTIVE"
    }

    public object Restoring : ResourceStateType() {
        public override val value: String = "RESTORING"
    }

    public object Recycling : ResourceStateType() {
        public override val value: String = "RECYCLING"
    }

    public object Recycled : ResourceStateType() {
        public override val value: String = "RECYCLED"
    }

    public data class SdkUnknown(override val value: String) : ResourceStateType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact, so "RECYCLE" or "active" becomes SdkUnknown with that text.
         */
        public fun fromValue(value: String): ResourceStateType = when (value) {
            "ACTIVE" -> Active
            "RESTORING" -> Restoring
            "RECYCLING" -> Recycling
            "RECYCLED" -> Recycled
            else -> SdkUnknown(value)
        }
    }
}
