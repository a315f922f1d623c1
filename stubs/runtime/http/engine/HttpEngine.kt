// Stand-in for the runtime's HTTP engine (the real one is not fetched here): sends a built request
// through the JDK's java.net.http client and answers the call with status, headers and body bytes.
package aws.smithy.kotlin.runtime.http.engine

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import kotlinx.coroutines.future.await
import java.io.Closeable
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest

public class HttpEngine : Closeable {
    private val client: HttpClient = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()

    public suspend fun roundTrip(request: HttpRequestBuilder): HttpCall {
        val body = when (val b = request.body) {
            is HttpBody.Bytes -> HttpRequest.BodyPublishers.ofByteArray(b.bytes)
            HttpBody.Empty -> HttpRequest.BodyPublishers.noBody()
        }
        val builder = HttpRequest.newBuilder(URI(request.url.build())).method(request.method.name, body)
        request.headers.names().forEach { name -> request.headers.getAll(name)!!.forEach { builder.header(name, it) } }
        val response = client.sendAsync(builder.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray()).await()
        return HttpCall(request, HttpResponse(HttpStatusCode(response.statusCode()), Headers(response.headers().map()), HttpBody.fromBytes(response.body())))
    }

    override fun close() {}
}
