/*
 * Converts UUIDs to and from a hyphen-free string, re-inserting the hyphens on read so the
 * standard UUID parser accepts the value.
 */
package com.ixnomex.name_lookup.mojang_api_parser

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.util.UUID

object UUIDSerializer: KSerializer<UUID> {
    /**
     * Declared as a primitive string, so the UUID appears as a plain string value.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("UUID", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): UUID {
        val stringBuilder = StringBuilder()
        // Insert hyphens into an undashed UUID string so UUID.fromString can parse it
        decoder.decodeString().forEachIndexed { i, c ->
            stringBuilder.append(c)
            // Hyphens follow indices 7, 11, 15 and 19, restoring 8-4-4-4-12 groups. Input of any
            // length passes through unchanged apart from this, and UUID.fromString decides whether
            // it is valid.
            when (i) {
                7, 11, 15, 19 -> stringBuilder.append('-')
            }
        }
        return UUID.fromString(stringBuilder.toString())
    }

    /**
     * Writes the hyphen-free form that deserialize reads.
     */
    override fun serialize(encoder: Encoder, value: UUID) =
        encoder.encodeString(value.toString().replace("-", ""))
}
