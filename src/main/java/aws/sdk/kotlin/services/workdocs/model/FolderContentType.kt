package aws.sdk.kotlin.services.workdocs.model

public sealed class FolderContentType {
    public abstract val value: String

    public object All : FolderContentType() {
        public override val value: String = "ALL"

        override fun toString(): String = "All"
    }

    public object Document : FolderContentType() {
        public override val value: String = "DOCUMENT"

        override fun toString(): String = "Document"
    }

    public object Folder : FolderContentType() {
        public override val value: String = "FOLDER"

        override fun toString(): String = "Folder"
    }

    public data class SdkUnknown(override val value: String) : FolderContentType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): FolderContentType = when (value) {
            "ALL" -> All
            "DOCUMENT" -> Document
            "FOLDER" -> Folder
            else -> SdkUnknown(value)
        }
    }
}
