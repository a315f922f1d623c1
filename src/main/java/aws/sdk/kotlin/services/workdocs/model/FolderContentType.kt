package aws.sdk.kotlin.services.workdocs.model

/**
 * Maps folder content type strings to typed values: three known singletons plus SdkUnknown for any
 * other text. value always returns the original string, so a value that came from fromValue can be
 * turned back into its text unchanged.
 */
public sealed class FolderContentType {
    public abstract val value: String

    public object All : FolderContentType() {
        public override val value: String = "ALL"
    }

    public object Document : FolderContentType() {
        public override val value: String = "DOCUMENT"
    }

    public object Folder : FolderContentType() {
        public override val value: String = "FOLDER"
    }

    public data class SdkUnknown(override val value: String) : FolderContentType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * The match is exact. "FOLDER" gives Folder, while "Folder" or "" gives SdkUnknown holding
         * that same text.
         */
        public fun fromValue(value: String): FolderContentType = when (value) {
            "ALL" -> All
            "DOCUMENT" -> Document
            "FOLDER" -> Folder
            else -> SdkUnknown(value)
        }
    }
}
