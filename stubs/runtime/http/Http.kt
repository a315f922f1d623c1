// Stand-in for the runtime's HTTP types (the real ones are not fetched here).
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

public enum class HttpMethod { GET, POST, PUT, PATCH, DELETE }

public sealed class HttpBody {
    public object Empty : HttpBody()

    public class Bytes(public val bytes: ByteArray) : HttpBody()

    public companion object {
        public fun fromBytes(bytes: ByteArray?): HttpBody = if (bytes == null || bytes.isEmpty()) Empty else Bytes(bytes)
    }
}

/**
 * This is not suspending here, unlike the runtime's readAll, and only Bytes bodies yield content;
 * the runtime also reads streamed bodies.
 */
public fun HttpBody.readAll(): ByteArray? = (this as? HttpBody.Bytes)?.bytes

public open class Headers(entries: Map<String, List<String>> = emptyMap()) {
    protected val values: MutableMap<String, MutableList<String>> = sortedMapOf(String.CASE_INSENSITIVE_ORDER)

    init {
        entries.forEach { (name, list) -> values.getOrPut(name) { mutableListOf() }.addAll(list) }
    }

    public operator fun get(name: String): String? = values[name]?.firstOrNull()
    public fun getAll(name: String): List<String>? = values[name]
    public fun names(): Set<String> = values.keys
}

public class HttpStatusCode(public val value: Int) {
    override fun toString(): String = value.toString()
}

public fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

public class HttpResponse(public val status: HttpStatusCode, public val headers: Headers, public val body: HttpBody)

public data class HttpCall(public val request: HttpRequestBuilder, public val response: HttpResponse)
