// Stand-in for the runtime packages aws.smithy.kotlin.runtime.* that the client's code calls: the
// real ones are not fetched here, so this is a small working replacement of the called members.
package aws.smithy.kotlin.runtime

@DslMarker
public annotation class SdkDsl

@RequiresOptIn
public annotation class InternalApi

public class AttributeKey<T : Any>(public val name: String)

public class Attributes {
    private val values = mutableMapOf<AttributeKey<*>, Any>()

    public operator fun <T : Any> set(key: AttributeKey<T>, value: T) {
        values[key] = value
    }

    /**
     * A key that was never set gives null in this stub, unlike the runtime's Attributes, whose get
     * throws for a missing key.
     */
    @Suppress("UNCHECKED_CAST")
    public operator fun <T : Any> get(key: AttributeKey<T>): T? = values[key] as T?
}

public open class ServiceErrorMetadata {
    public val attributes: Attributes = Attributes()

    public companion object {
        public val ErrorType: AttributeKey<ServiceException.ErrorType> = AttributeKey("ErrorType")
        public val ErrorCode: AttributeKey<String> = AttributeKey("ErrorCode")
        public val ErrorMessage: AttributeKey<String> = AttributeKey("ErrorMessage")
        public val RequestId: AttributeKey<String> = AttributeKey("RequestId")
        public val StatusCode: AttributeKey<Int> = AttributeKey("StatusCode")
    }
}

public open class ServiceException : RuntimeException {
    public constructor() : super()
    public constructor(message: String?) : super(message)
    public constructor(message: String?, cause: Throwable?) : super(message, cause)

    public open val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()

    public enum class ErrorType { Client, Server, Unknown }
}
