/*
 * Distinguishes folder and document resources by the wire strings FOLDER and DOCUMENT; fromValue
 * maps those back to the singletons and wraps any other string in SdkUnknown, which compares equal
 * by text.
 */
package aws.sdk.kotlin.services.workdocs.model

public sealed class ResourceType {
    public abstract val value: String

    public object Folder : ResourceType() {
        public override val value: String = "FOLDER"
    }

    public object Document : ResourceType() {
        public override val value: String = "DOCUMENT"
    }

    public data class SdkUnknown(override val value: String) : ResourceType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): ResourceType = when (value) {
            "FOLDER" -> Folder
            "DOCUMENT" -> Document
            else -> SdkUnknown(value)
        }
    }
}
