/*
 * Open enumeration with one known value, WEBURL, which fromValue maps to Weburl. Any other string,
 * including a lower-case weburl, becomes SdkUnknown holding the text as received, so value always
 * gives back the input string.
 */
package aws.sdk.kotlin.services.workdocs.model

public sealed class AdditionalResponseFieldType {
    public abstract val value: String

    public object Weburl : AdditionalResponseFieldType() {
        public override val value: String = "WEBURL"
    }

    public data class SdkUnknown(override val value: String) : AdditionalResponseFieldType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): AdditionalResponseFieldType = when (value) {
            "WEBURL" -> Weburl
            else -> SdkUnknown(value)
        }
    }
}
