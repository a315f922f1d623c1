/*
 * Nine known content categories, from IMAGE to OTHER, each a singleton, plus SdkUnknown for
 * anything else. OTHER is an ordinary known value received as the string "OTHER", not a fallback.
 * An unlisted string such as "ARCHIVE" therefore becomes SdkUnknown("ARCHIVE"), never Other.
 */
package aws.sdk.kotlin.services.workdocs.model

public sealed class ContentCategoryType {
    public abstract val value: String

    /**
     * The named objects keep the default object toString; read value to get the wire string.
     */
    public object Image : ContentCategoryType() {
        public override val value: String = "IMAGE"
    }

    public object Document : ContentCategoryType() {
        public override val value: String = "DOCUMENT"
    }

    public object Pdf : ContentCategoryType() {
        public override val value: String = "PDF"
    }

    public object Spreadsheet : ContentCategoryType() {
        public override val value: String = "SPREADSHEET"
    }

    public object Presentation : ContentCategoryType() {
        public override val value: String = "PRESENTATION"
    }

    public object Audio : ContentCategoryType() {
        public override val value: String = "AUDIO"
    }

    public object Video : ContentCategoryType() {
        public override val value: String = "VIDEO"
    }

    public object SourceCode : ContentCategoryType() {
        public override val value: String = "SOURCE_CODE"
    }

    public object Other : ContentCategoryType() {
        public override val value: String = "OTHER"
    }

    public data class SdkUnknown(override val value: String) : ContentCategoryType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact: "SOURCE_CODE" maps to SourceCode, while "SourceCode" or "source_code"
         * become SdkUnknown holding that text. The function never throws.
         */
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
