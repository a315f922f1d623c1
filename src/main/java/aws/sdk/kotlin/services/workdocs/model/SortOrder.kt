/*
 * Sort direction decoded from its wire string, with value giving the string back; the known
 * strings map to the Asc and Desc singletons.
 */
package aws.sdk.kotlin.services.workdocs.model

public sealed class SortOrder {
    public abstract val value: String

    public object Asc : SortOrder() {
        public override val value: String = "ASC"
    }

    public object Desc : SortOrder() {
        public override val value: String = "DESC"
    }

    /**
     * A data class, so SdkUnknown("asc") equals another SdkUnknown("asc") but never equals Asc.
     */
    public data class SdkUnknown(override val value: String) : SortOrder() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): SortOrder = when (value) {
            "ASC" -> Asc
            "DESC" -> Desc
            else -> SdkUnknown(value)
        }
    }
}
