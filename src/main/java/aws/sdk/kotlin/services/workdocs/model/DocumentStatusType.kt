package aws.sdk.kotlin.services.workdocs.model

/**
 * Maps document status strings to typed values while keeping strings it does not know. fromValue
 * turns text into a singleton object or an SdkUnknown that holds the raw string, so value always
 * gives the original text back.
 */
public sealed class DocumentStatusType {
    public abstract val value: String

    public object Initialized : DocumentStatusType() {
        public override val value: String = "INITIALIZED"
    }

    public object Active : DocumentStatusType() {
        public override val value: String = "ACTIVE"
    }

    public data class SdkUnknown(override val value: String) : DocumentStatusType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * The match is exact and case-sensitive. Example: "ACTIVE" gives Active, while "active"
         * gives SdkUnknown("active").
         */
        public fun fromValue(value: String): DocumentStatusType = when (value) {
            "INITIALIZED" -> Initialized
            "ACTIVE" -> Active
            else -> SdkUnknown(value)
        }
    }
}
