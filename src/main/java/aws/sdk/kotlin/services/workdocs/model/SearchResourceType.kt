package aws.sdk.kotlin.services.workdocs.model

public sealed class SearchResourceType {
    public abstract val value: String

    public object Folder : SearchResourceType() {
        public override val value: String = "FOLDER"

        override fun toString(): String = "Folder"
    }

    public object Document : SearchResourceType() {
        public override val value: String = "DOCUMENT"

        override fun toString(): String = "Document"
    }

    public object Comment : SearchResourceType() {
        public override val value: String = "COMMENT"

        override fun toString(): String = "Comment"
    }

    public object DocumentVersion : SearchResourceType() {
        public override val value: String = "DOCUMENT_VERSION"

        override fun toString(): String = "DocumentVersion"
    }

    public data class SdkUnknown(override val value: String) : SearchResourceType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): SearchResourceType = when (value) {
            "FOLDER" -> Folder
            "DOCUMENT" -> Document
            "COMMENT" -> Comment
            "DOCUMENT_VERSION" -> DocumentVersion
            else -> SdkUnknown(value)
        }
    }
}
