package jalvavan.chathighlight

import cpw.mods.fml.client.event.ConfigChangedEvent.OnConfigChangedEvent
import cpw.mods.fml.common.*
import example.*
import jalvavan.asjlib.getMc
import net.minecraft.util.*
import net.minecraftforge.client.event.ClientChatReceivedEvent
import net.minecraftforge.common.MinecraftForge.EVENT_BUS
import org.junit.jupiter.api.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.io.TempDir
import java.io.File

// The config and the event bus are global: the defaults are read first, then each test sets what it rests on.
@TestMethodOrder(MethodOrderer.OrderAnnotation::class)
class ChatHighlightTest {
    @TempDir
    lateinit var dir: File
    private val file get() = File(dir, "config/chathighlight.cfg")
    private val sounds = getMc().field_71441_e.played

    private fun load(config: String) {
        file.parentFile.mkdirs()
        file.writeText(config)
        loadMod(dir)
    }

    private fun post(message: ChatComponentText) = ClientChatReceivedEvent(message).also { EVENT_BUS.post(it) }.message

    @Test
    @Order(1)
    fun `writes the defaults where there is no file, and reads the file`() {
        loadMod(dir)
        assertTrue("# List of lines to highlight\ngeneral.lines=example\n" in file.readText())
        load("general.color=a\ngeneral.lines=foo\ngeneral.lines=b.r\ngeneral.regex=true")
        assertEquals(listOf(EnumChatFormatting.GREEN, setOf("foo", "b.r"), true), listOf(CHConfig.color, CHConfig.lines, CHConfig.regex))
    }

    @Test
    @Order(2)
    fun `highlights the lines over the message's own style, with one sound`() {
        load("general.color=4\ngeneral.lines=foo\ngeneral.lines=bar\ngeneral.regex=false\ngeneral.style.bold=true")
        val message = post(ChatComponentText("a FOO b bar").func_150255_a(ChatStyle().func_150217_b(true)))
        assertEquals("§oa §r§4§l§oFOO§r§o b §r§4§l§obar§r" to "a FOO b bar", message.func_150254_d() to message.func_150260_c())
        assertEquals(listOf("random.orb at 0.0, 64.0, 0.0"), sounds)
        sounds.clear()
        for (unmatched in listOf(ChatComponentText("no match"), ChatComponentText(""))) assertSame(unmatched, post(unmatched))
        assertEquals(listOf<String>(), sounds)
    }

    @Test
    @Order(3)
    fun `takes lines as patterns only in regex mode, and plays no blank sound`() {
        load("general.lines=b.r\ngeneral.regex=true\ngeneral.sound= \ngeneral.style.bold=false")
        assertEquals("§4bar§r", post(ChatComponentText("bar")).func_150254_d())
        CHConfig.regex = false
        assertEquals("bar §r§4b.r§r", post(ChatComponentText("bar b.r")).func_150254_d())
        assertEquals(listOf<String>(), sounds)
    }

    @Test
    @Order(4)
    fun `lists the settings on the config screen, and applies an edit on Done`() {
        loadMod(dir)
        val screen = openConfigScreen()
        assertEquals(listOf("style", "color", "lines", "regex", "sound"), screen.configElements.map { it.name })
        assertEquals(listOf("bold", "italic", "underlined", "strikethrough", "obfuscated"), screen.configElements[0].childElements.map { it.name })
        screen.configElements[2].set(listOf("baz"))
        screen.done()
        assertEquals("a §r§4baz§r", post(ChatComponentText("a baz")).func_150254_d())
        assertTrue("general.lines=baz\n" in file.readText())
    }

    @Test
    @Order(5)
    fun `ignores another mod's change, and refuses a colour that is a style code, unknown, or on a server`() {
        loadMod(dir)
        val screen = openConfigScreen()
        screen.configElements[2].set(listOf("qux"))
        EVENT_BUS.post(OnConfigChangedEvent("othermod"))
        assertEquals(setOf("baz"), CHConfig.lines)
        screen.configElements[1].set(listOf("l"))
        assertThrows<IllegalArgumentException> { screen.done() }
        assertThrows<IllegalArgumentException> { load("general.color=l") }
        assertEquals("[Chat Highlight] No such color 'z'!", assertThrows<IllegalArgumentException> { load("general.color=z") }.message)
        file.delete()
        FMLCommonHandler.side = Side.SERVER
        assertThrows<IllegalStateException> { loadMod(dir) }
        assertFalse(file.exists())
    }
}
