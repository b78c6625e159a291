/*
 * Stand-in for the app's backends (not served here): a small HTTP server on localhost that answers
 * every endpoint the modules call, from the JSON files under data/ and from the request itself,
 * and the picture hosts' paths with small placeholder pictures.
 * Each module's endpoints are in its own file of this package, registered in [routes].
 */
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

/** One request: path, query and form/JSON fields merged into [params], raw [body]. */
class Request(val path: String, val params: Map<String, String>, val body: JsonObject?) {
    fun str(name: String, default: String = ""): String =
        params[name] ?: body?.get(name)?.takeIf { it.isJsonPrimitive }?.asString ?: default
    fun int(name: String, default: Int): Int = str(name).toIntOrNull() ?: default
}

typealias Handler = (Request) -> Any?

class StubServer(port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val port: Int get() = server.address.port
    /** host:port for the app's RetrofitManager setting. */
    val hostPort: String get() = "127.0.0.1:$port"

    init {
        server.createContext("/") { ex -> handle(ex) }
    }

    fun start(): StubServer = apply { server.start() }
    fun stop() = server.stop(0)

    /** Requests being answered now. */
    val active = java.util.concurrent.atomic.AtomicInteger()

    private fun handle(ex: HttpExchange) = try {
        active.incrementAndGet()
        answer(ex)
    } finally {
        active.decrementAndGet()
    }

    private fun answer(ex: HttpExchange) {
        val path = ex.requestURI.path
        val params = LinkedHashMap<String, String>()
        parseForm(ex.requestURI.rawQuery, params)
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        var body: JsonObject? = null
        if (text.trimStart().startsWith("{")) body = JsonParser().parse(text).asJsonObject
        else parseForm(text, params)
        val handler = routes[path]
        if (handler == null && path.substringAfterLast('.').lowercase() in PICTURES) return picture(ex, path)
        val (code, out) = try {
            if (handler == null) 404 to """{"code":404,"msg":"no endpoint $path"}"""
            else 200 to toJson(handler(Request(path, params, body)))
        } catch (e: Exception) {
            400 to toJson(mapOf("code" to 400, "msg" to e.toString()))
        }
        send(ex, code, "application/json; charset=utf-8", out.toByteArray(Charsets.UTF_8))
    }

    /** A picture host's path: one of the solid placeholders under pictures/, chosen by the path (a GIF for .gif). */
    private fun picture(ex: HttpExchange, path: String) {
        val type = if (path.endsWith(".gif", true)) "gif" else "png"
        send(ex, 200, "image/$type", StubServer::class.java.getResource("/pictures/${Math.floorMod(path.hashCode(), 4)}.$type")!!.readBytes())
    }

    private fun send(ex: HttpExchange, code: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun parseForm(s: String?, into: MutableMap<String, String>) {
        s?.split('&')?.filter { '=' in it }?.forEach {
            val (k, v) = it.split('=', limit = 2)
            into[URLDecoder.decode(k, "UTF-8")] = URLDecoder.decode(v, "UTF-8")
        }
    }

    companion object {
        val gson = Gson()
        private val PICTURES = setOf("png", "jpg", "jpeg", "gif", "webp")
        /** Endpoint path -> handler: each module's file gives its own map. */
        val routes: Map<String, Handler> = LinkedHashMap<String, Handler>().apply {
            putAll(boxRoutes)
            putAll(calendarRoutes)
            putAll(findyrRoutes)
            putAll(sleepRoutes)
            putAll(caipuRoutes)
            putAll(caipuDetailRoutes)
        }

        fun toJson(o: Any?): String = if (o is String) o else gson.toJson(o)

        /** A data file under data/ as JSON. */
        fun data(name: String): JsonElement =
            JsonParser().parse(StubServer::class.java.getResource("/data/$name")!!.readText())
    }
}

/** Runs the server alone: `mvn -q -pl stubs/server exec:java -Dexec.args=8080`. */
fun main(args: Array<String>) {
    val s = StubServer(args.firstOrNull()?.toInt() ?: 8080).start()
    println("stub server on ${s.hostPort}")
}
