/*
 * Looks up a typed name on a background thread. It resolves the name to its current name and UUID,
 * fetches that UUID's name history, then builds one line per history entry. Entries that carry a
 * change time also show a formatted date. The command returns 0 right away without waiting for the
 * thread, so the results arrive after the command finishes.
 */
package com.ixnomex.name_lookup

import com.mojang.brigadier.Command
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.context.CommandContext
import com.ixnomex.name_lookup.mojang_api_parser.UsernameInformation
import net.fabricmc.fabric.api.client.command.v1.FabricClientCommandSource
import net.minecraft.class_2561
import java.time.LocalDateTime
import java.util.Calendar
import kotlin.concurrent.thread

object NameLookupCommand: Command<FabricClientCommandSource> {
    const val COMMAND = "namelookup"
    const val ARGUMENT_KEY = "name"
    /**
     * thread starts the work at once, and .let { 0 } discards the Thread so that run yields its
     * Int result.
     */
    override fun run(context: CommandContext<FabricClientCommandSource>) = thread {
        val player = context.source.player
        val name = StringArgumentType.getString(context, ARGUMENT_KEY)
        val currentUsernameInformation = UsernameInformation.getCurrentUsernameInformation(name)
        // A null from either lookup ends the thread after a single call that passes true, and both
        // cases use the same text.
        if (currentUsernameInformation == null) {
            player.method_7353(class_2561.method_30163("§4Could not find anybody with the name §c${name}§4."), true)
            return@thread
        }
        val nameHistory = UsernameInformation.getUsernameHistory(currentUsernameInformation.id)
        if (nameHistory == null) {
            player.method_7353(class_2561.method_30163("§4Could not find anybody with the name §c${name}§4."), true)
            return@thread
        }
        player.method_7353(class_2561.method_30163("§3Showing name information for §b${currentUsernameInformation.name}§3:"), false)
        player.method_7353(class_2561.method_30163("§3UUID: §b${currentUsernameInformation.id}"), false)
        for (i in nameHistory.indices) {
            val builder = StringBuilder("§3${i + 1}. §b${nameHistory[i].name}")
            // An entry with no changedToAt shows only its index and name.
            if (nameHistory[i].changedToAt != null) {
                val changedTime = nameHistory[i].changedToAt!!
                // changedToAt is used as epoch milliseconds and read in the JVM's default time
                // zone.
                val date = Calendar.getInstance().apply {
                    timeInMillis = changedTime
                }.let {
                    LocalDateTime.ofInstant(it.toInstant(), it.timeZone.toZoneId())
                }
                // Builds month/day/year plus 12-hour time: hour 0 shows 12 AM, 12 stays 12 PM and
                // 14:05:09 becomes 2:05:09 PM, with minutes and seconds zero-padded.
                val finalDate = "${date.monthValue}/${date.dayOfMonth}/${date.year}§3, " +
                        "§b${if (date.hour > 12) date.hour - 12 else if (date.hour == 0) 12 else date.hour}:" +
                        "${if (date.minute < 10) "0" else ""}${date.minute}:" +
                        "${if (date.second < 10) "0" else ""}${date.second} " +
                        if (date.hour >= 12) "PM" else "AM"
                builder.append("§3, §b$finalDate")
            }
            player.method_7353(class_2561.method_30163(builder.toString()), false)
        }
    }.let { 0 }
}
