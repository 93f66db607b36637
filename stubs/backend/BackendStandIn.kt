// Stand-in for the app's backend (a server that can't be had here): a small HTTP server on this
// machine that signs in guests (a new token and user id each time), records the reports, serves
// the interest categories (categories.json beside this file) and stores each signed-in user's info
// submit, refusing one without a known token.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class BackendStandIn private constructor(private val server: HttpServer) {

    val baseUrl: String
        get() = "http://127.0.0.1:${server.address.port}/"

    /** Each report: its path and its fields. */
    val reports = CopyOnWriteArrayList<Pair<String, JsonObject>>()

    /** Signed-in users: token to user id. */
    val users = ConcurrentHashMap<String, String>()

    /** Info submits by user id: their gender and category ids. */
    val infoSubmits = ConcurrentHashMap<String, JsonObject>()

    private val nextUserId = AtomicInteger(1000)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val answer = JsonObject().apply { addProperty("code", 0) }
        when {
            path == "/user/guest" -> {
                val userId = nextUserId.incrementAndGet().toString()
                val token = "guest-" + java.util.UUID.randomUUID()
                users[token] = userId
                answer.add("data", JsonObject().apply {
                    addProperty("token", token)
                    addProperty("user_id", userId)
                })
            }
            path == "/category/list" ->
                answer.add("data", JsonParser.parseString(javaClass.getResource("categories.json")!!.readText()))
            path == "/user/info/submit" -> {
                val userId = users[exchange.requestHeaders.getFirst("token") ?: ""]
                    ?: return send(exchange, 200, JsonObject().apply { addProperty("code", 401) })
                infoSubmits[userId] = JsonParser.parseString(body).asJsonObject
            }
            path.startsWith("/report/") ->
                reports.add(path to (if (body.isBlank()) JsonObject() else JsonParser.parseString(body).asJsonObject))
            else -> return send(exchange, 404, JsonObject().apply { addProperty("code", 404) })
        }
        send(exchange, 200, answer)
    }

    private fun send(exchange: HttpExchange, status: Int, json: JsonObject) {
        val bytes = json.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    fun stop() = server.stop(0)

    companion object {
        /** Starts on 127.0.0.1 at the port (0: any free one). */
        fun start(port: Int = 0): BackendStandIn {
            val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val backend = BackendStandIn(server)
            server.createContext("/") { exchange ->
                try {
                    backend.handle(exchange)
                } catch (e: Exception) {
                    backend.send(exchange, 500, JsonObject().apply { addProperty("code", 500) })
                }
            }
            server.start()
            return backend
        }
    }
}
