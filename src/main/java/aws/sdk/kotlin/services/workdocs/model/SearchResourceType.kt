/*
 * Lists the resource kinds FOLDER, DOCUMENT, COMMENT and DOCUMENT_VERSION as singletons with those
 * wire strings; fromValue parses exact matches and keeps other text in SdkUnknown so it can be
 * sent back unchanged.
 */
package aws.sdk.kotlin.services.workdocs.model

public sealed class SearchResourceType {
    public abstract val value: String

    public object Folder : SearchResourceType() {
        public override val value: String = "FOLDER"
    }

    public object Document : SearchResourceType() {
        public override val value: String = "DOCUMENT"
    }

    public object Comment : SearchResourceType() {
        public override val value: String = "COMMENT"
    }

    public object DocumentVersion : SearchResourceType() {
        public override val value: String = "DOCUMENT_VERSION"
    }

    /**
     * Equal to another SdkUnknown only when the text matches exactly.
     */
    public data class SdkUnknown(override val value: String) : SearchResourceType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Case-sensitive: "COMMENT" gives Comment, while "Comment" gives SdkUnknown("Comment").
         */
        public fun fromValue(value: String): SearchResourceType = when (value) {
            "FOLDER" -> Folder
            "DOCUMENT" -> Document
            "COMMENT" -> Comment
            "DOCUMENT_VERSION" -> DocumentVersion
            else -> SdkUnknown(value)
        }
    }
}
