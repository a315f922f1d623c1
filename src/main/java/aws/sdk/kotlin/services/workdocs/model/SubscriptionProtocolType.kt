package aws.sdk.kotlin.services.workdocs.model

public sealed class SubscriptionProtocolType {
    public abstract val value: String

    public object Https : SubscriptionProtocolType() {
        public override val value: String = "HTTPS"

        override fun toString(): String = "Https"
    }

    public object Sqs : SubscriptionProtocolType() {
        public override val value: String = "SQS"

        override fun toString(): String = "Sqs"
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
