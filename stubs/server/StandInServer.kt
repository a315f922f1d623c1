// Stand-in for the WorkDocs service (the real one can't be had here): the HTTP plumbing, the
// routes, and the command-line entry point.
package workdocs.standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Path
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

data class RecordedRequest(
    val method: String,
    val rawPath: String,
    val query: Map<String, List<String>>,
    val authentication: String?,
    val body: String,
)

private class Route(val method: String, pattern: String, val handler: State.(Call) -> Reply) {
    val parts = pattern.trim('/').split('/')
    fun match(method: String, segments: List<String>): List<String>? {
        if (method != this.method || segments.size != parts.size) return null
        val params = mutableListOf<String>()
        for ((p, s) in parts.zip(segments)) {
            if (p == "{}") params += s else if (p != s) return null
        }
        return params
    }
}

private val ROUTES = listOf(
    Route("POST", "/api/v1/users", State::createUser),
    Route("GET", "/api/v1/users", State::describeUsers),
    Route("PATCH", "/api/v1/users/{}", State::updateUser),
    Route("DELETE", "/api/v1/users/{}", State::deleteUser),
    Route("POST", "/api/v1/users/{}/activation", State::activateUser),
    Route("DELETE", "/api/v1/users/{}/activation", State::deactivateUser),
    Route("GET", "/api/v1/groups", State::describeGroups),
    Route("GET", "/api/v1/me/root", State::describeRootFolders),
    Route("POST", "/api/v1/folders", State::createFolder),
    Route("GET", "/api/v1/folders/{}", State::getFolder),
    Route("GET", "/api/v1/folders/{}/contents", State::describeFolderContents),
    Route("POST", "/api/v1/documents", State::initiateUpload),
    Route("GET", "/api/v1/documents/{}", State::getDocument),
    Route("DELETE", "/api/v1/documents/{}", State::deleteDocument),
    Route("GET", "/api/v1/documents/{}/path", State::getDocumentPath),
    Route("GET", "/api/v1/documents/{}/versions", State::describeDocumentVersions),
    Route("GET", "/api/v1/documents/{}/versions/{}", State::getDocumentVersion),
    Route("DELETE", "/api/v1/documents/{}/versions/{}", State::abortUpload),
    Route("DELETE", "/api/v1/documentVersions/{}/versions/{}", State::deleteDocumentVersion),
    Route("POST", "/api/v1/documents/{}/versions/{}/comment", State::createComment),
    Route("DELETE", "/api/v1/documents/{}/versions/{}/comment/{}", State::deleteComment),
    Route("GET", "/api/v1/documents/{}/versions/{}/comments", State::describeComments),
    Route("PUT", "/api/v1/resources/{}/customMetadata", State::createCustomMetadata),
    Route("DELETE", "/api/v1/resources/{}/customMetadata", State::deleteCustomMetadata),
    Route("PUT", "/api/v1/resources/{}/labels", State::createLabels),
    Route("DELETE", "/api/v1/resources/{}/labels", State::deleteLabels),
    Route("POST", "/api/v1/resources/{}/permissions", State::addPermissions),
    Route("GET", "/api/v1/resources/{}/permissions", State::describePermissions),
    Route("POST", "/api/v1/organizations/{}/subscriptions", State::createSubscription),
    Route("GET", "/api/v1/organizations/{}/subscriptions", State::describeSubscriptions),
    Route("DELETE", "/api/v1/organizations/{}/subscriptions/{}", State::deleteSubscription),
    Route("GET", "/api/v1/activities", State::describeActivities),
    Route("POST", "/api/v1/search", State::search),
    Route("PUT", "/upload/{}/{}", State::upload),
)

internal fun percentDecode(s: String): String {
    if ('%' !in s) return s
    val out = ByteArrayOutputStream()
    var i = 0
    while (i < s.length) {
        val hi = if (s[i] == '%' && i + 2 < s.length) Character.digit(s[i + 1], 16) else -1
        val lo = if (hi >= 0) Character.digit(s[i + 2], 16) else -1
        if (lo >= 0) {
            out.write(hi * 16 + lo)
            i += 3
        } else {
            out.write(s[i].toString().toByteArray(Charsets.UTF_8))
            i++
        }
    }
    return out.toString(Charsets.UTF_8)
}

internal fun parseQuery(raw: String?): Map<String, List<String>> {
    val result = linkedMapOf<String, MutableList<String>>()
    raw?.split('&')?.filter { it.isNotEmpty() }?.forEach { pair ->
        val eq = pair.indexOf('=')
        val key = percentDecode(if (eq < 0) pair else pair.substring(0, eq))
        val value = if (eq < 0) "" else percentDecode(pair.substring(eq + 1))
        result.getOrPut(key) { mutableListOf() } += value
    }
    return result
}

class StandInServer(port: Int = 0, groupsFile: Path? = null) : AutoCloseable {
    private val requestedPort = port
    private val lock = Any()
    private val state = State(groupsFile) { endpoint }
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null

    val port: Int get() = server?.address?.port ?: requestedPort
    val endpoint: String get() = "http://127.0.0.1:$port"

    @Volatile
    var lastSearchBody: String? = null
    val requests: MutableList<RecordedRequest> = Collections.synchronizedList(mutableListOf())

    fun start(): StandInServer {
        check(server == null) { "already started" }
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "workdocs-standin").apply { isDaemon = true } }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0)
        http.executor = pool
        http.createContext("/") { exchange -> exchange.use(::handle) }
        http.start()
        executor = pool
        server = http
        return this
    }

    override fun close() {
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val rawPath = exchange.requestURI.rawPath
            val query = parseQuery(exchange.requestURI.rawQuery)
            // Only the Authentication header is passed on to the handlers; the SigV4 Authorization
            // header is never read, whereas WorkDocs checks request signatures.
            val auth = exchange.requestHeaders.getFirst("Authentication")
            val body = exchange.requestBody.readBytes()
            val method = exchange.requestMethod.uppercase()
            requests += RecordedRequest(method, rawPath, query, auth, body.toString(Charsets.UTF_8))
            val segments = rawPath.removePrefix("/").split('/').map(::percentDecode)
            if (segments.take(3) == listOf("api", "v1", "search") && method == "POST") lastSearchBody = body.toString(Charsets.UTF_8)
            val (route, params) = ROUTES.firstNotNullOfOrNull { r -> r.match(method, segments)?.let { r to it } }
                ?: throw ApiError("UnknownOperationException", "no route for $method $rawPath")
            synchronized(lock) { route.handler(state, Call(method, params, query, auth, body)) }
        } catch (e: ApiError) {
            exchange.responseHeaders.set("X-Amzn-ErrorType", e.name)
            Reply(e.status, obj("Message" to e.message, "Code" to e.code))
        } catch (e: Exception) {
            exchange.responseHeaders.set("X-Amzn-ErrorType", "InternalFailure")
            Reply(500, obj("Message" to (e.message ?: e.toString())))
        }
        if (reply.status == 204) {
            exchange.sendResponseHeaders(204, -1)
            return
        }
        val bytes = JSON.writeValueAsBytes(reply.body ?: obj())
        exchange.responseHeaders.set("Content-Type", "application/json")
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}

fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toIntOrNull() ?: 0
    val groups = args.getOrNull(1)?.let { Path.of(it) }
    val server = StandInServer(port, groups).start()
    Runtime.getRuntime().addShutdownHook(Thread { server.close() })
    println("WorkDocs stand-in listening on ${server.endpoint}")
    CountDownLatch(1).await()
}
