package aws.sdk.kotlin.services.workdocs.model

public sealed class ResponseItemType {
    public abstract val value: String

    public object Document : ResponseItemType() {
        public override val value: String = "DOCUMENT"

        override fun toString(): String = "Document"
    }

    public object Folder : ResponseItemType() {
        public override val value: String = "FOLDER"

        override fun toString(): String = "Folder"
    }

    public object Comment : ResponseItemType() {
        public override val value: String = "COMMENT"

        override fun toString(): String = "Comment"
    }

    public object DocumentVersion : ResponseItemType() {
        public override val value: String = "DOCUMENT_VERSION"

        override fun toString(): String = "DocumentVersion"
    }

    public data class SdkUnknown(override val value: String) : ResponseItemType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): ResponseItemType = when (value) {
            "DOCUMENT" -> Document
            "FOLDER" -> Folder
            "COMMENT" -> Comment
            "DOCUMENT_VERSION" -> DocumentVersion
            else -> SdkUnknown(value)
        }
    }
}
