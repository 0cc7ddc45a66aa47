/*
 * Runs the mod through play in a new temporary directory per test, optionally writing the config
 * file first, and checks the collected output lines and the file's text. The side lives in the
 * shared FMLCommonHandler object, so a test that changes it sets it back.
 */
package example

import cpw.mods.fml.common.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.*
import java.io.File
import kotlin.io.path.createTempDirectory

class ExampleTest {
    private val dir = createTempDirectory().toFile()
    private val file = File(dir, "config/chathighlight.cfg")

    private fun play(config: String?, vararg input: String) = ArrayList<String>().also { output ->
        config?.let { file.apply { parentFile.mkdirs() }.writeText(it) }
        play(dir, input.asSequence(), output::add)
    }

    @Test
    fun `loads the config file, writing the defaults, and refuses a bad colour or a server`() {
        play(null)
        assertTrue("# List of lines to highlight\ngeneral.lines=" in file.readText())
        // With regex on, the line b.r matches "bar", and colour a without bold gives "§abar§r".
        assertEquals("§abar§r", play("general.color=a\ngeneral.lines=foo\ngeneral.lines=b.r\ngeneral.regex=true\ngeneral.style.bold=false", "bar")[0])
        // l is a style code rather than a colour, and z is no formatting code.
        for (color in "lz") assertThrows<IllegalArgumentException> { play("general.color=$color") }
        FMLCommonHandler.side = Side.SERVER
        assertThrows<IllegalStateException> { play(null) }
        FMLCommonHandler.side = Side.CLIENT
    }

    @Test
    fun `highlights the lines in chat, with one sound`() {
        assertEquals(listOf("a §r§4§lFOO§r §r§4§lb.r§r bar§r", "sound: random.orb at 0.0, 64.0, 0.0", "no match§r", ""), play("general.color=4\ngeneral.lines=foo\ngeneral.lines=b.r\ngeneral.regex=false\ngeneral.style.bold=true", "a FOO b.r bar", "no match", ""))
    }

    @Test
    fun `applies an edit on the config screen at once`() {
        val output = play("general.color=4", "/config bold false", "/config lines baz", "a baz", "/config")
        assertEquals("a §r§4baz§r", output[0])
        // This is index 2 because the chat line's sound takes index 1.
        assertTrue("\n  style \n    bold false\n" in output[2])
        assertTrue("general.lines=baz\n" in file.readText())
    }
}
