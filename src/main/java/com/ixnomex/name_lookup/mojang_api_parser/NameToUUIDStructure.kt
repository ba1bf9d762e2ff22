/*
 * Serializable pair of a name and its UUID, decoded through UUIDSerializer.
 */
package com.ixnomex.name_lookup.mojang_api_parser

import kotlinx.serialization.Serializable
import java.util.UUID

@Serializable
data class NameToUUIDStructure(
    val name: String,
    @Serializable(with = UUIDSerializer::class)
    val id: UUID
)
