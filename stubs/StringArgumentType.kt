// Stand-in for Brigadier's string argument type: a single word.
package com.mojang.brigadier.arguments

import com.mojang.brigadier.context.CommandContext

object StringArgumentType {
    fun word() = this
    fun getString(context: CommandContext<*>, name: String) = context.arguments.getValue(name)
}
