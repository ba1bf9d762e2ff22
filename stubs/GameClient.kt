// Stand-in for the Minecraft client with Fabric Loader: starts the mod, then runs chat commands typed on standard input.
import kotlinx.serialization.json.*
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.command.v1.ClientCommandManager
import net.fabricmc.fabric.api.client.command.v1.FabricClientCommandSource
import net.minecraft.class_2561
import net.minecraft.class_746

fun main() {
    val manifest = Json.parseToJsonElement(ClientModInitializer::class.java.getResource("/fabric.mod.json")!!.readText())
    for (entrypoint in manifest.jsonObject.getValue("entrypoints").jsonObject.getValue("client").jsonArray) {
        val name = entrypoint.jsonObject.getValue("value").jsonPrimitive.content
        // The Kotlin language adapter takes the object's INSTANCE.
        (Class.forName(name).getField("INSTANCE").get(null) as ClientModInitializer).onInitializeClient()
    }
    val source = FabricClientCommandSource(class_746())
    System.`in`.bufferedReader().lineSequence().filter { it.startsWith("/") }.forEach {
        try {
            ClientCommandManager.DISPATCHER.execute(it.substring(1), source)
        } catch (e: IllegalArgumentException) {
            source.player.method_7353(class_2561.method_30163("§c${e.message}"), false)
        }
    }
}
