/*
 * Models the collections OWNED and SHARED_WITH_ME as singletons; fromValue parses those exact
 * strings and wraps others in SdkUnknown, whose data-class equality compares the raw text.
 */
package aws.sdk.kotlin.services.workdocs.model

public sealed class SearchCollectionType {
    public abstract val value: String

    public object Owned : SearchCollectionType() {
        public override val value: String = "OWNED"
    }

    public object SharedWithMe : SearchCollectionType() {
        public override val value: String = "SHARED_WITH_ME"
    }

    public data class SdkUnknown(override val value: String) : SearchCollectionType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * "SHARED" alone is not matched and becomes SdkUnknown.
         */
        public fun fromValue(value: String): SearchCollectionType = when (value) {
            "OWNED" -> Owned
            "SHARED_WITH_ME" -> SharedWithMe
            else -> SdkUnknown(value)
        }
    }
}
