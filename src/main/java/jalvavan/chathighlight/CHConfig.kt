/*
 * Holds the highlighter's settings as mutable fields that start at their defaults and are
 * overwritten by readProperties from the Configuration held by ASJConfigHandler. The colour,
 * lines, regex and sound settings sit in the general category, and the style flags sit in a
 * category nested under it. ChatHighlight reads these fields on every chat message, so after a
 * reload the new values apply to the next message without further wiring.
 */
package jalvavan.chathighlight

import jalvavan.asjlib.ASJReflectionHelper
import jalvavan.asjlib.extendables.ASJConfigHandler
import net.minecraft.util.EnumChatFormatting
import net.minecraftforge.common.config.Configuration.CATEGORY_GENERAL
import net.minecraftforge.common.config.Property

object CHConfig : ASJConfigHandler() {

    /**
     * The dotted name makes style a child of the general category, so it shows up nested under
     * general in the screen that GuiFactory builds from general.
     */
    const val CATEGORY_STYLE = "$CATEGORY_GENERAL.style"
    /**
     * Replaced on read by the map entry whose code character is the first character of the colour
     * property.
     */
    var color = EnumChatFormatting.DARK_RED
    /**
     * ChatHighlight joins the entries with | into one pattern; as a set, repeated lines collapse
     * into one alternative.
     */
    var lines = hashSetOf("example")
    var regex = false
    /**
     * Checked with isNotBlank, so an empty or whitespace-only value disables the sound.
     */
    var sound =  "random.orb"
    var bold = false
    var italic = false
    var underlined = false
    var strikethrough = false
    var obfuscated = false

    // Vanilla formatting code mapping is private
    val formattingCodeMapping by lazy {
        @Suppress("UNCHECKED_CAST")
        ASJReflectionHelper.getStaticValue(EnumChatFormatting::class.java, arrayOf("formattingCodeMapping", "field_96321_w")) as HashMap<Char, EnumChatFormatting>
    }

    override fun addCategories() {
        addCategory(CATEGORY_STYLE, "Highlighting style settings")
    }

    override fun readProperties() {
        // The default is the code character of the current colour, so a fresh file stores the code
        // for DARK_RED.
        val colorProp = config.get(CATEGORY_GENERAL, "color", color.func_96298_a().toString(), "Color for highlight, hex from '0' to 'f'", Property.Type.COLOR)
        // Limits the choices offered for this property to codes whose entry passes func_96302_c,
        // the same test enforced two steps below.
        colorProp.validValues = formattingCodeMapping.filter { it.value.func_96302_c() }.keys.map { it.toString() }.toTypedArray()
        // Only the first character is read, so a value of 'cx' is taken as 'c'; a character with
        // no entry throws and stops loading.
        color = formattingCodeMapping[colorProp.string[0]] ?: throw IllegalArgumentException("[Chat Highlight] No such color '${colorProp.string[0]}'!")
        // A code that exists in the map but fails func_96302_c, which the message calls not a
        // color, is rejected here.
        if (!color.func_96302_c()) throw IllegalArgumentException("[Chat Highlight] Selected color '${color.func_96297_d()}' is not a color!")
        // The array from the file is turned back into a HashSet, so repeated lines are dropped.
        lines = loadProp(CATEGORY_GENERAL, "lines", lines.toTypedArray(), false, "List of lines to highlight", false).toHashSet()
        regex = loadProp(CATEGORY_GENERAL, "regex", regex, false, "Set this to true to treat lines as regular expressions")
        sound = loadProp(CATEGORY_GENERAL, "sound", sound, false, "Name of sound to play when highlighting occurs. Leave empty to disable. All available sound names can be found in your minecraft assets")
        bold = loadProp(CATEGORY_STYLE, "bold", bold, false, "Set this to true to add bold style for highlighted strings")
        italic = loadProp(CATEGORY_STYLE, "italic", italic, false, "Set this to true to add italic style for highlighted strings")
        underlined = loadProp(CATEGORY_STYLE, "underlined", underlined, false, "Set this to true to add underlined style for highlighted strings")
        strikethrough = loadProp(CATEGORY_STYLE, "strikethrough", strikethrough, false, "Set this to true to add strikethrough style for highlighted strings")
        obfuscated = loadProp(CATEGORY_STYLE, "obfuscated", obfuscated, false, "Set this to true to add obfuscated style for highlighted strings")
    }
}
