/*
 * Subscription kind with a single known wire value, ALL. fromValue returns the All singleton for
 * exactly that string and wraps every other string, including "all", in SdkUnknown.
 */
package aws.sdk.kotlin.services.workdocs.model

public sealed class SubscriptionType {
    public abstract val value: String

    public object All : SubscriptionType() {
        public override val value: String = "ALL"
    }

    public data class SdkUnknown(override val value: String) : SubscriptionType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): SubscriptionType = when (value) {
            "ALL" -> All
            else -> SdkUnknown(value)
        }
    }
}
