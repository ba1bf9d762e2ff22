/*
 * Runs the stub Mojang server and the stub game client together, feeds typed commands on standard
 * input and compares what the player is shown. It then checks that a NameToUUIDStructure
 * round-trips through JSON with its UUID written as 32 hex digits without dashes.
 */
import com.ixnomex.name_lookup.mojang_api_parser.NameToUUIDStructure
import kotlinx.serialization.json.Json
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.net.ServerSocket
import java.util.TimeZone
import java.util.UUID
import kotlin.test.Test
import kotlin.test.assertEquals

class NameLookupTest {
    @Test
    fun `typed lookups print a history and a not-found line, and a bare command is refused`() {
        // Port 0 asks the system for a free port; the socket closes at once so the stub server can
        // bind it.
        val port = ServerSocket(0).use { it.localPort }
        main(arrayOf("$port", "stubs/players.json")) // MojangApiKt
        // Set before the client starts, since UsernameInformation reads this property on every
        // request.
        System.setProperty("namelookup.api", "http://localhost:$port")
        // Fixes the zone so the dates and times expected below do not depend on the machine.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        System.setIn("/namelookup nightOWL\n/namelookup nobody\n/namelookup\n".byteInputStream())
        val out = ByteArrayOutputStream()
        System.setOut(PrintStream(out, true, "UTF-8"))
        main() // GameClientKt
        // Waits for the lookups' threads; their lines may interleave.
        Thread.getAllStackTraces().keys.filter { it.name.startsWith("Thread-") }.forEach(Thread::join)
        val expected = """
        [chat] §cUnknown or incomplete command: namelookup
        [action bar] §4Could not find anybody with the name §cnobody§4.
        [chat] §3Showing name information for §bNightOwl§3:
        [chat] §3UUID: §b76f78721-eb3a-427d-987e-5655bad7bb02
        [chat] §31. §bFirstTry
        [chat] §32. §bHexagon§3, §b3/7/2015§3, §b1:05:09 PM
        [chat] §33. §bHexameter§3, §b6/15/2016§3, §b8:41:27 AM
        [chat] §34. §bNightOwl§3, §b1/1/2018§3, §b12:00:42 AM
        """.trimIndent().lines()
        // Sorting both sides compares the lines without regard to their order.
        assertEquals(expected.sorted(), out.toString("UTF-8").trim().lines().sorted())
    }

    @Test
    fun `a UUID is encoded in the 32-digit form it is decoded from`() {
        val structure = NameToUUIDStructure("Pebble", UUID.fromString("049edc8f-9c98-4a7a-85c1-2f14ee9f2ced"))
        val text = Json.encodeToString(structure)
        assertEquals("""{"name":"Pebble","id":"049edc8f9c984a7a85c12f14ee9f2ced"}""", text)
        assertEquals(structure, Json.decodeFromString(text))
    }
}
