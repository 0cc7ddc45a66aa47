/*
 * Client-only mod that rewrites incoming chat so each stretch matching the configured lines gets
 * the configured colour and style flags, then optionally plays a sound. preInit loads CHConfig and
 * registers this object on the Forge event bus, and only after that does highlight receive
 * ClientChatReceivedEvent. highlight builds the pattern from CHConfig, cuts the message text into
 * matched and unmatched parts with splitStringByKeywords, and rebuilds the message as a chain of
 * text components. The pattern is rebuilt from CHConfig on every message, so edited settings take
 * effect at once.
 */
package jalvavan.chathighlight

import jalvavan.asjlib.ASJUtilities
import jalvavan.asjlib.getMc
import cpw.mods.fml.common.Mod
import cpw.mods.fml.common.event.FMLPreInitializationEvent
import cpw.mods.fml.common.eventhandler.SubscribeEvent
import net.minecraft.util.ChatComponentText
import net.minecraftforge.client.event.ClientChatReceivedEvent
import net.minecraftforge.common.MinecraftForge

private const val MODID = "chathighlight"
private const val NAME = "Chat Highlight"

@Mod(modid = MODID, name = NAME, version = "1.0", modLanguageAdapter = "jalvavan.patcher.KotlinAdapter", guiFactory = "jalvavan.chathighlight.GuiFactory")
object ChatHighlight {

    @Mod.EventHandler
    fun preInit(e: FMLPreInitializationEvent) {
        // Throwing here aborts loading on a server instead of running the mod without a chat to
        // act on.
        if (ASJUtilities.isServer()) throw IllegalStateException("$NAME has nothing to do on the server side, remove it")

        CHConfig.loadConfig(e.suggestedConfigurationFile)
        CHConfig.registerChangeHandler(MODID)
        MinecraftForge.EVENT_BUS.register(ChatHighlight)
    }

    @SubscribeEvent
    fun highlight(e: ClientChatReceivedEvent) {
        // The rebuilt message is made only from this string, so each part carries only the
        // top-level style read below.
        val message = e.message.func_150260_c()
        val pattern = getRegex()

        // Without a match nothing is split out, so the message is left untouched.
        if (!pattern.containsMatchIn(message)) return
        val parts = splitStringByKeywords(message)

        // Parts are appended in order, so cc's text length always equals the combined length of
        // the parts added so far, which is the next part's start offset in message.
        val cc = ChatComponentText("")
        val originalStyle = e.message.func_150256_b()
        parts.forEach { part ->
            val text = ChatComponentText(part)
            // Only parts the pattern matches in full, at cc's length, are highlighted. Gap parts
            // keep the message's own style.
            if (pattern.matchAt(message, cc.func_150260_c().length)?.value == part) {
                val style = originalStyle.func_150232_l().func_150238_a(CHConfig.color) // Copy original style, but override color
                style.func_150221_a(originalStyle) // Retain other original styles
                // Flags only ever switch styles on; a flag left false keeps whatever the original
                // style had.
                if (CHConfig.bold) style.func_150227_a(true)
                if (CHConfig.italic) style.func_150217_b(true)
                if (CHConfig.underlined) style.func_150228_d(true)
                if (CHConfig.strikethrough) style.func_150225_c(true)
                if (CHConfig.obfuscated) style.func_150237_e(true)

                text.func_150255_a(style)
            } else text.func_150255_a(originalStyle)
            cc.func_150257_a(text)
        }
        // Replacing the event's message is how the restyled text reaches the chat display.
        e.message = cc

        // Played once per message that matched, however many parts were highlighted, at the
        // coordinates read from getMc().field_71439_g.
        if (CHConfig.sound.isNotBlank()) getMc().field_71441_e.func_72980_b(getMc().field_71439_g.field_70165_t, getMc().field_71439_g.field_70163_u, getMc().field_71439_g.field_70161_v, CHConfig.sound, 1F, 1F, false)
    }


    /**
     * Returns pieces that concatenate back to input exactly: the gaps before, between and after
     * matches, plus each match, in order. For example, 'a bob b' with pattern bob gives 'a ',
     * 'bob' and ' b'.
     */
    private fun splitStringByKeywords(input: String): List<String> {
        val matches = getRegex().findAll(input)

        val result = ArrayList<String>()
        var lastIndex = 0

        for (match in matches) {
            val range = match.range

            // Skipped when a match starts at 0 or right after the previous one, so no empty gap
            // part is added.
            if (range.first > lastIndex) result.add(input.substring(lastIndex, range.first))

            result.add(match.value)

            // range.last is inclusive, hence the +1.
            lastIndex = range.last + 1
        }

        if (lastIndex < input.length) result.add(input.substring(lastIndex))

        return result
    }

    /**
     * Plain lines are escaped so characters such as . or * match literally; with regex true each
     * line is used as written. Case is ignored either way.
     */
    private fun getRegex(): Regex {
        return CHConfig.lines.joinToString("|") {
            if (CHConfig.regex) it else Regex.escape(it)
        }.toRegex(RegexOption.IGNORE_CASE)
    }

}
