/*
 * Registers a client-side command, namelookup followed by one name argument, and hands its
 * execution to NameLookupCommand, which also supplies the literal and argument key.
 */
package com.ixnomex.name_lookup

import com.mojang.brigadier.arguments.StringArgumentType
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.fabric.api.client.command.v1.ClientCommandManager
import net.fabricmc.fabric.api.client.command.v1.ClientCommandManager.argument
import net.fabricmc.fabric.api.client.command.v1.ClientCommandManager.literal

@Suppress("Unused")
object NameLookup: ClientModInitializer {
    override fun onInitializeClient() {
        // StringArgumentType.word() accepts one token without spaces, so exactly one name is
        // taken.
        ClientCommandManager.DISPATCHER.register(
            literal(NameLookupCommand.COMMAND).then(
                argument(NameLookupCommand.ARGUMENT_KEY, StringArgumentType.word())
                    .executes(NameLookupCommand)
            )
        )
    }
}
