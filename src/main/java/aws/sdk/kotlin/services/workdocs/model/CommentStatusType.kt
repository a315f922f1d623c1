/*
 * Comment states DRAFT, PUBLISHED and DELETED as singletons, with SdkUnknown for any other string.
 * Each named object overrides toString to its short name, so Comment.toString shows
 * status=Published while value still gives PUBLISHED for the wire.
 */
package aws.sdk.kotlin.services.workdocs.model

public sealed class CommentStatusType {
    public abstract val value: String

    public object Draft : CommentStatusType() {
        public override val value: String = "DRAFT"

        override fun toString(): String = "Draft"
    }

    public object Published : CommentStatusType() {
        public override val value: String = "PUBLISHED"

        override fun toString(): String = "Published"
    }

    public object Deleted : CommentStatusType() {
        public override val value: String = "DELETED"

        override fun toString(): String = "Deleted"
    }

    public data class SdkUnknown(override val value: String) : CommentStatusType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact, so "published" yields SdkUnknown("published").
         */
        public fun fromValue(value: String): CommentStatusType = when (value) {
            "DRAFT" -> Draft
            "PUBLISHED" -> Published
            "DELETED" -> Deleted
            else -> SdkUnknown(value)
        }
    }
}
