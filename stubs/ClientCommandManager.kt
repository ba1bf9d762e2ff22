// Stand-in for Fabric API's client commands (v1).
package net.fabricmc.fabric.api.client.command.v1

import com.mojang.brigadier.ArgumentBuilder
import com.mojang.brigadier.CommandDispatcher
import com.mojang.brigadier.arguments.StringArgumentType
import net.minecraft.class_746

object ClientCommandManager {
    val DISPATCHER = CommandDispatcher<FabricClientCommandSource>()
    fun literal(name: String) = ArgumentBuilder<FabricClientCommandSource>(name)
    /**
     * Takes only StringArgumentType here; Fabric's argument accepts any ArgumentType.
     */
    fun argument(name: String, type: StringArgumentType) = ArgumentBuilder<FabricClientCommandSource>(name, type)
}

class FabricClientCommandSource(val player: class_746)
