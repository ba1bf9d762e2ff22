// Stand-in for the Mojang API on localhost. Arguments: a port and a players file.
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.*
import java.io.File
import java.net.InetSocketAddress

fun main(args: Array<String>) {
    val players = Json.parseToJsonElement(File(args[1]).readText()).jsonObject
    fun currentName(id: String) = players.getValue(id).jsonArray.last().jsonObject.getValue("name").jsonPrimitive.content
    val server = HttpServer.create(InetSocketAddress("localhost", args[0].toInt()), 0)
    server.createContext("/") { exchange ->
        val path = exchange.requestURI.path
        val body = when {
            path.startsWith("/users/profiles/minecraft/") -> players.keys
                .find { currentName(it).equals(path.removePrefix("/users/profiles/minecraft/"), true) }
                ?.let { JsonObject(mapOf("id" to JsonPrimitive(it), "name" to JsonPrimitive(currentName(it)))) }
            path.startsWith("/user/profiles/") && path.endsWith("/names") ->
                players[path.removePrefix("/user/profiles/").removeSuffix("/names")]
            else -> null
        }?.toString()?.toByteArray()
        // Sends only 200 or 404, unlike the Mojang API, which also answers 429 when requests are
        // rate-limited.
        exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
        body?.let(exchange.responseBody::write)
        exchange.close()
    }
    server.start()
}
