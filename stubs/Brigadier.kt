// Stand-in for Brigadier's command tree and dispatcher.
package com.mojang.brigadier

import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.context.CommandContext

fun interface Command<S> {
    fun run(context: CommandContext<S>): Int
}

/** A literal node, or an argument node when it has a type. */
class ArgumentBuilder<S>(val name: String, val type: StringArgumentType? = null) {
    val children = mutableListOf<ArgumentBuilder<S>>()
    var command: Command<S>? = null
    fun then(child: ArgumentBuilder<S>) = apply { children += child }
    fun executes(command: Command<S>) = apply { this.command = command }
}

class CommandDispatcher<S> {
    private val root = ArgumentBuilder<S>("")
    fun register(node: ArgumentBuilder<S>) = root.then(node)

    /** Runs a line given without its slash; refuses one that matches no command. */
    fun execute(line: String, source: S): Int {
        val refused = IllegalArgumentException("Unknown or incomplete command: $line")
        val arguments = mutableMapOf<String, String>()
        var node = root
        for (word in line.split(' ')) {
            node = node.children.firstOrNull { it.type != null || it.name == word } ?: throw refused
            if (node.type != null) arguments[node.name] = word
        }
        return (node.command ?: throw refused).run(CommandContext(source, arguments))
    }
}
