/*
 * Delivery protocol decoded from its wire string. fromValue returns the Https or Sqs singleton for
 * the two known strings and otherwise an SdkUnknown carrying the raw text, so fromValue(x).value
 * always equals x.
 */
package aws.sdk.kotlin.services.workdocs.model

public sealed class SubscriptionProtocolType {
    public abstract val value: String

    public object Https : SubscriptionProtocolType() {
        public override val value: String = "HTTPS"
    }

    public object Sqs : SubscriptionProtocolType() {
        public override val value: String = "SQS"
    }

    public data class SdkUnknown(override val value: String) : SubscriptionProtocolType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        public fun fromValue(value: String): SubscriptionProtocolType = when (value) {
            "HTTPS" -> Https
            "SQS" -> Sqs
            else -> SdkUnknown(value)
        }
    }
}
