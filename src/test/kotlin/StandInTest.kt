package aws.sdk.kotlin.services.workdocs

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import workdocs.standin.StandInServer
import java.net.InetSocketAddress
import java.nio.file.Path

abstract class StandInTest {
    lateinit var server: StandInServer
    lateinit var client: WorkDocsClient

    @BeforeEach
    fun startStandIn() {
        server = StandInServer(0, Path.of("stubs/server/groups.json")).start()
        client = WorkDocsClient(server.endpoint)
    }

    @AfterEach
    fun stopStandIn() {
        client.close()
        server.close()
    }

    fun test(block: suspend WorkDocsClient.() -> Unit): Unit = runBlocking { client.block() }

    /** Runs [block] against a one-route server on loopback that answers every request with [status], [body] and [headers]. */
    fun answering(status: Int, body: String, vararg headers: Pair<String, String>, block: suspend WorkDocsClient.() -> Unit) {
        val raw = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        raw.createContext("/") { exchange ->
            headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
            val bytes = body.toByteArray()
            // A length of -1 tells the JDK server that no body follows, whereas 0 would mean
            // chunked; an empty body string therefore gives a bodiless reply.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        raw.start()
        try {
            WorkDocsClient("http://127.0.0.1:${raw.address.port}").use { runBlocking { it.block() } }
        } finally {
            raw.stop(0)
        }
    }
}
