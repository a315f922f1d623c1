/*
 * Selects whether a query applies to NAME or CONTENT through two singletons; fromValue maps those
 * exact strings back and wraps any other value, such as "name", in SdkUnknown.
 */
package aws.sdk.kotlin.services.workdocs.model

public sealed class SearchQueryScopeType {
    public abstract val value: String

    public object Name : SearchQueryScopeType() {
        public override val value: String = "NAME"
    }

    public object Content : SearchQueryScopeType() {
        public override val value: String = "CONTENT"
    }

    public data class SdkUnknown(override val value: String) : SearchQueryScopeType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): SearchQueryScopeType = when (value) {
            "NAME" -> Name
            "CONTENT" -> Content
            else -> SdkUnknown(value)
        }
    }
}
