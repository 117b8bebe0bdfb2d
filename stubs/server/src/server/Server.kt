/*
 * Stands in for the app's REST backend, the server that com.brivobex.remote and
 * com.brivobex.authentication call, which can't be had here. A small working replacement on the
 * JDK's HTTP server: it keeps accounts, tokens, orders, favourites, addresses and cards in memory,
 * computes order totals from the menu prices and serves venues and menus from the data file it
 * ships (stubs/server/data). Only 127.0.0.1; every start begins with fresh state.
 *
 * Standalone: mvn -q compile exec:java -Dexec.mainClass=server.Server -Dexec.arguments=8080
 */
package server

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** One request as the handlers see it: path parameters, query, headers and the JSON body. */
class Call(
    val method: String,
    val params: Map<String, String>,
    val query: Map<String, String>,
    private val exchange: HttpExchange,
    val raw: ByteArray,
    val baseUrl: String
) {
    val body: JsonObject by lazy {
        val text = String(raw).trim()
        if (text.startsWith("{")) JsonParser.parseString(text).asJsonObject else JsonObject()
    }

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

    /** A body field as text, or null when it is missing or JSON null. */
    fun text(name: String): String? = body.get(name)?.takeUnless { it.isJsonNull }?.asString

    fun param(name: String): String = params.getValue(name)
}

/** Ends a call with an HTTP error and the error body the app reads: {"status": {code, message}}. */
class Fail(val http: Int, val code: Int, message: String, val extra: Map<String, Any?> = emptyMap()) :
    RuntimeException(message)

/** An answer with its own HTTP status (the default answer is 200 with the handler's result), or a page of the type given. */
class Reply(val http: Int, val body: Any?, val type: String? = null)

object Server {
    /** The client credentials the server accepts on auth (the app's CLIENT_ID and CLIENT_SECRET). */
    const val CLIENT_ID = "brivobex-android"
    const val CLIENT_SECRET = "brivobex-android-secret"

    private class Route(val method: String, val parts: List<String>, val handler: (Call) -> Any?)

    private val gson = GsonBuilder().serializeNulls().create()
    private val routes = mutableListOf<Route>()
    private var http: HttpServer? = null

    /** The state of the running server; replaced on every start. */
    lateinit var state: State
        private set

    fun route(method: String, path: String, handler: (Call) -> Any?) {
        routes += Route(method, path.split('/'), handler)
    }

    init {
        Accounts.register()
        Catalog.register()
        Orders.register()
        Wallet.register()
    }

    /** Starts on 127.0.0.1 (port 0: a free one) and returns the base URL, with its trailing slash. */
    @JvmStatic
    @JvmOverloads
    fun start(port: Int = 0): String {
        stop()
        state = State(Data.load())
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.executor = Executors.newCachedThreadPool { task -> Thread(task, "server").apply { isDaemon = true } }
        server.start()
        http = server
        return "http://127.0.0.1:${server.address.port}/"
    }

    @JvmStatic
    fun stop() {
        http?.stop(0)
        http = null
    }

    /** The app's settings (BuildConfigKey names) that point it at a server started on baseUrl. */
    @JvmStatic
    fun settings(baseUrl: String): Map<String, String> = mapOf(
        "BASE_URL" to baseUrl,
        "GOOGLE_API_BASE_URL" to baseUrl,
        "FATZEBRA_URL" to baseUrl,
        "CLIENT_ID" to CLIENT_ID,
        "CLIENT_SECRET" to CLIENT_SECRET,
        // The image host's account name, which the app puts in its image addresses.
        "CLOUDINARY_NAME" to "demo"
    )

    @JvmStatic
    fun main(args: Array<String>) {
        val baseUrl = start(args.firstOrNull()?.toInt() ?: 8080)
        println("Serving on $baseUrl - the app's settings:")
        settings(baseUrl).forEach { (key, value) -> println("  $key = $value") }
        Thread.currentThread().join()
    }

    private fun handle(exchange: HttpExchange) {
        val raw = exchange.requestBody.readBytes()
        val path = exchange.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val host = exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:${exchange.localAddress.port}"
        var type: String? = null
        val (code, body) = try {
            val (route, params) = find(exchange.requestMethod, path)
            val call = Call(exchange.requestMethod, params, query, exchange, raw, "http://$host/")
            when (val result = synchronized(this) { route.handler(call) }) {
                is Reply -> result.http to result.body.also { type = result.type }
                null, Unit -> 200 to ok()
                else -> 200 to result
            }
        } catch (fail: Fail) {
            fail.http to mapOf("status" to mapOf("code" to fail.code, "message" to fail.message, "title" to null)) + fail.extra
        } catch (error: Exception) {
            400 to mapOf("status" to mapOf("code" to 100400, "message" to "Bad request: ${error.message}"))
        }
        val bytes = when (body) {
            null -> ByteArray(0)
            is ByteArray -> body
            else -> gson.toJson(body).toByteArray()
        }
        exchange.responseHeaders.add("Content-Type", type ?: if (body is ByteArray) "image/jpeg" else "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun find(method: String, path: List<String>): Pair<Route, Map<String, String>> {
        var pathFound = false
        for (route in routes) {
            if (route.parts.size != path.size) continue
            val params = mutableMapOf<String, String>()
            val matches = route.parts.indices.all { i ->
                val part = route.parts[i]
                if (part.startsWith("{")) { params[part.trim('{', '}')] = path[i]; true } else part == path[i]
            }
            if (!matches) continue
            pathFound = true
            if (route.method == method) return route to params
        }
        if (pathFound) throw Fail(405, 100405, "Method $method not allowed")
        throw Fail(404, 100404, "No such endpoint: /${path.joinToString("/")}")
    }

    /** The plain success body of calls that answer nothing else. */
    fun ok(message: String = "OK") = mapOf("status" to mapOf("code" to 200, "message" to message, "title" to null))

    fun toJson(value: Any?): JsonElement = gson.toJsonTree(value)
}
