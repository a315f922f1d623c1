// Stand-in for the runtime's request builder (the real one is not fetched here).
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

public class HttpRequestBuilder {
    public var method: HttpMethod = HttpMethod.GET
    public val url: UrlBuilder = UrlBuilder()
    public val headers: HeadersBuilder = HeadersBuilder()
    public var body: HttpBody = HttpBody.Empty
}

public fun HttpRequestBuilder.url(block: UrlBuilder.() -> Unit): Unit = url.block()

public fun HttpRequestBuilder.headers(block: HeadersBuilder.() -> Unit): Unit = headers.block()

public class HeadersBuilder : Headers() {
    public fun append(name: String, value: String) {
        values.getOrPut(name) { mutableListOf() }.add(value)
    }

    public fun setMissing(name: String, value: String) {
        if (name !in values) append(name, value)
    }

    public operator fun invoke(block: HeadersBuilder.() -> Unit): Unit = block()
}

public class UrlBuilder {
    public var scheme: String = "http"
    public var host: String = "localhost"
    public var port: Int = -1
    public val path: PathBuilder = PathBuilder()
    public val parameters: QueryParametersBuilder = QueryParametersBuilder()

    public operator fun invoke(block: UrlBuilder.() -> Unit): Unit = block()

    /**
     * This returns the URL as a String, whereas the runtime's builder builds a Url object.
     */
    public fun build(): String = buildString {
        append(scheme).append("://").append(host)
        if (port >= 0) append(':').append(port)
        append(path.encoded)
        if (parameters.encoded.isNotEmpty()) append('?').append(parameters.encoded)
    }
}

public class PathBuilder {
    private val segments = mutableListOf<String>()

    public var encoded: String
        get() = segments.joinToString("/", prefix = "/")
        set(value) {
            segments.clear()
            segments.addAll(value.removePrefix("/").split('/'))
        }

    public fun encodedSegments(block: MutableList<String>.() -> Unit): Unit = segments.block()
}

public class QueryParametersBuilder {
    private val pairs = mutableListOf<Pair<String, String>>()

    public val encoded: String get() = pairs.joinToString("&") { "${it.first}=${it.second}" }

    public fun decodedParameters(encoding: PercentEncoding, block: DecodedParameters.() -> Unit): Unit = DecodedParameters(encoding).block()

    public inner class DecodedParameters(private val encoding: PercentEncoding) {
        public fun add(key: String, value: String) {
            pairs.add(encoding.encode(key) to encoding.encode(value))
        }

        public fun addAll(key: String, values: Collection<String>): Unit = values.forEach { add(key, it) }
    }
}
