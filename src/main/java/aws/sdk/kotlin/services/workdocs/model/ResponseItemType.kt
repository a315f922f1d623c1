/*
 * Tags the kind of item in a response as Document, Folder, Comment or DocumentVersion, using
 * uppercase wire strings; fromValue parses received text and keeps unlisted values in SdkUnknown.
 */
package aws.sdk.kotlin.services.workdocs.model

public sealed class ResponseItemType {
    public abstract val value: String

    /**
     * Has the same wire text as SearchResourceType.Document, yet is a separate object, so the two
     * never compare equal; convert between them through value and fromValue.
     */
    public object Document : ResponseItemType() {
        public override val value: String = "DOCUMENT"
    }

    public object Folder : ResponseItemType() {
        public override val value: String = "FOLDER"
    }

    public object Comment : ResponseItemType() {
        public override val value: String = "COMMENT"
    }

    public object DocumentVersion : ResponseItemType() {
        public override val value: String = "DOCUMENT_VERSION"
    }

    public data class SdkUnknown(override val value: String) : ResponseItemType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Example: "DOCUMENT_VERSION" gives DocumentVersion, while "DOCUMENT-VERSION" gives
         * SdkUnknown("DOCUMENT-VERSION").
         */
        public fun fromValue(value: String): ResponseItemType = when (value) {
            "DOCUMENT" -> Document
            "FOLDER" -> Folder
            "COMMENT" -> Comment
            "DOCUMENT_VERSION" -> DocumentVersion
            else -> SdkUnknown(value)
        }
    }
}
