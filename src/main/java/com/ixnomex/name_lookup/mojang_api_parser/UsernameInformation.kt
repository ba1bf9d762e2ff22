package com.ixnomex.name_lookup.mojang_api_parser

import kotlinx.serialization.json.Json
import java.net.URL
import java.util.UUID

/**
 * Asks the Mojang API, or the address in the system property namelookup.api; any failed answer gives null.
 */
object UsernameInformation {
    private inline fun <reified T> get(path: String): T? = try {
        Json.decodeFromString<T>(URL(System.getProperty("namelookup.api", "https://api.mojang.com") + path).readText())
    } catch (e: Exception) {
        null
    }

    fun getCurrentUsernameInformation(name: String): NameToUUIDStructure? = get("/users/profiles/minecraft/$name")

    fun getUsernameHistory(uuid: UUID): List<UsernameStructure>? =
        get("/user/profiles/${uuid.toString().replace("-", "")}/names")
}
