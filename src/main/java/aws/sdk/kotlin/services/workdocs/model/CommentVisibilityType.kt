/*
 * Two known visibilities, PUBLIC and PRIVATE, each a singleton whose toString is its short name.
 * fromValue maps any other string, including a different letter case, to SdkUnknown carrying the
 * original text, so it can be sent back unchanged through value.
 */
package aws.sdk.kotlin.services.workdocs.model

public sealed class CommentVisibilityType {
    public abstract val value: String

    public object Public : CommentVisibilityType() {
        public override val value: String = "PUBLIC"

        override fun toString(): String = "Public"
    }

    public object Private : CommentVisibilityType() {
        public override val value: String = "PRIVATE"

        override fun toString(): String = "Private"
    }

    public data class SdkUnknown(override val value: String) : CommentVisibilityType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): CommentVisibilityType = when (value) {
            "PUBLIC" -> Public
            "PRIVATE" -> Private
            else -> SdkUnknown(value)
        }
    }
}
