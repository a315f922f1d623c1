/*
 * Closed set of share outcomes with an open fallback: fromValue maps the two known wire strings to
 * singleton objects and wraps anything else in SdkUnknown, so unrecognized values survive.
 */
package aws.sdk.kotlin.services.workdocs.model

public sealed class ShareStatusType {
    public abstract val value: String

    public object Success : ShareStatusType() {
        public override val value: String = "SUCCESS"
    }

    public object Failure : ShareStatusType() {
        public override val value: String = "FAILURE"
    }

    public data class SdkUnknown(override val value: String) : ShareStatusType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive: "success" yields SdkUnknown("success"), not
         * Success.
         */
        public fun fromValue(value: String): ShareStatusType = when (value) {
            "SUCCESS" -> Success
            "FAILURE" -> Failure
            else -> SdkUnknown(value)
        }
    }
}
