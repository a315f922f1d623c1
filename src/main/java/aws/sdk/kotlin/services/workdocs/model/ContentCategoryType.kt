package aws.sdk.kotlin.services.workdocs.model

public sealed class ContentCategoryType {
    public abstract val value: String

    public object Image : ContentCategoryType() {
        public override val value: String = "IMAGE"

        override fun toString(): String = "Image"
    }

    public object Document : ContentCategoryType() {
        public override val value: String = "DOCUMENT"

        override fun toString(): String = "Document"
    }

    public object Pdf : ContentCategoryType() {
        public override val value: String = "PDF"

        override fun toString(): String = "Pdf"
    }

    public object Spreadsheet : ContentCategoryType() {
        public override val value: String = "SPREADSHEET"

        override fun toString(): String = "Spreadsheet"
    }

    public object Presentation : ContentCategoryType() {
        public override val value: String = "PRESENTATION"

        override fun toString(): String = "Presentation"
    }

    public object Audio : ContentCategoryType() {
        public override val value: String = "AUDIO"

        override fun toString(): String = "Audio"
    }

    public object Video : ContentCategoryType() {
        public override val value: String = "VIDEO"

        override fun toString(): String = "Video"
    }

    public object SourceCode : ContentCategoryType() {
        public override val value: String = "SOURCE_CODE"

        override fun toString(): String = "SourceCode"
    }

    public object Other : ContentCategoryType() {
        public override val value: String = "OTHER"

        override fun toString(): String = "Other"
    }

    public data class SdkUnknown(override val value: String) : ContentCategoryType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): ContentCategoryType = when (value) {
            "IMAGE" -> Image
            "DOCUMENT" -> Document
            "PDF" -> Pdf
            "SPREADSHEET" -> Spreadsheet
            "PRESENTATION" -> Presentation
            "AUDIO" -> Audio
            "VIDEO" -> Video
            "SOURCE_CODE" -> SourceCode
            "OTHER" -> Other
            else -> SdkUnknown(value)
        }
    }
}
