// Stand-in for Minecraft's chat text, styles (without parents) and formatting codes.
package net.minecraft.util

import net.minecraft.util.EnumChatFormatting.*

enum class EnumChatFormatting {
    BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, BLUE, GREEN, AQUA, RED, LIGHT_PURPLE, YELLOW, WHITE,
    OBFUSCATED, BOLD, STRIKETHROUGH, UNDERLINE, ITALIC, RESET;

    fun func_96298_a() = "0123456789abcdefklmnor"[ordinal]
    fun func_96302_c() = ordinal < 16
    fun func_96297_d() = name.lowercase()
    override fun toString() = "§${func_96298_a()}"

    companion object {
        private val formattingCodeMapping = entries.associateBy { it.func_96298_a() }
    }
}

class ChatStyle {
    private val codes = sortedSetOf<EnumChatFormatting>()

    fun func_150232_l() = ChatStyle().also { it.codes += codes }
    fun func_150221_a(parent: ChatStyle) = this
    fun func_150238_a(color: EnumChatFormatting) = apply { codes.removeIf { it.func_96302_c() }; codes += color }
    fun func_150227_a(on: Boolean) = code(BOLD, on)
    fun func_150217_b(on: Boolean) = code(ITALIC, on)
    fun func_150228_d(on: Boolean) = code(UNDERLINE, on)
    fun func_150225_c(on: Boolean) = code(STRIKETHROUGH, on)
    fun func_150237_e(on: Boolean) = code(OBFUSCATED, on)
    private fun code(code: EnumChatFormatting, on: Boolean) = apply { if (on) codes += code else codes -= code }
    fun func_150218_j() = codes.joinToString("")
}

class ChatComponentText(private val text: String) {
    private var style = ChatStyle()
    private val siblings = ArrayList<ChatComponentText>()

    fun func_150260_c(): String = text + siblings.joinToString("") { it.func_150260_c() }
    fun func_150256_b() = style
    fun func_150255_a(style: ChatStyle) = apply { this.style = style }
    fun func_150257_a(component: ChatComponentText) = apply { siblings += component }
    fun func_150254_d(): String = (if (text.isEmpty()) "" else style.func_150218_j() + text + RESET) + siblings.joinToString("") { it.func_150254_d() }
}
