// Example start: plays FML and the game client for the mod.
package example

import cpw.mods.fml.client.IModGuiFactory
import cpw.mods.fml.client.config.GuiConfig
import cpw.mods.fml.common.*
import cpw.mods.fml.common.event.FMLPreInitializationEvent
import jalvavan.asjlib.getMc
import net.minecraft.client.gui.GuiScreen
import net.minecraft.util.ChatComponentText
import net.minecraftforge.client.event.ClientChatReceivedEvent
import net.minecraftforge.common.MinecraftForge
import java.io.File
import java.lang.invoke.MethodHandles

/**
 * The game directory defaults to "run", and input lines come from standard input until it ends.
 */
fun main(args: Array<String>) = play(File(args.getOrElse(0) { "run" }), generateSequence(::readLine), ::println)

fun <T> create(className: String) = Class.forName(className).getConstructor().newInstance() as T

fun play(gameDir: File, input: Sequence<String>, output: (String) -> Unit) {
    val modClass = Class.forName("jalvavan.chathighlight.ChatHighlight")
    val mod = modClass.getAnnotation(Mod::class.java)
    val instance = create<ILanguageAdapter>(mod.modLanguageAdapter).getNewInstance(modClass)
    val preInit = FMLPreInitializationEvent(File(gameDir, "config/${mod.modid}.cfg"))
    // Each public @Mod.EventHandler method is called with the mod instance and this pre-init
    // event, whatever event type it declares.
    for (method in modClass.methods) if (method.isAnnotationPresent(Mod.EventHandler::class.java)) MethodHandles.publicLookup().unreflect(method).invokeWithArguments(instance, preInit)
    for (line in input) {
        val words = line.split(" ")
        // An empty line splits to one empty word, so it is treated as chat.
        if (words[0] != "/config") {
            val event = ClientChatReceivedEvent(ChatComponentText(line))
            MinecraftForge.EVENT_BUS.post(event)
            output(event.message.func_150254_d())
            // Sounds played while handling the message are printed, then cleared so each line
            // reports only its own.
            getMc().field_71441_e.played.onEach { output("sound: $it") }.clear()
            continue
        }
        val screen = create<IModGuiFactory>(mod.guiFactory).apply { initialize(getMc()) }.mainConfigGuiClass().getConstructor(GuiScreen::class.java).newInstance(GuiScreen()) as GuiConfig
        if (words.size < 2) output(screen.title + screen.configElements.joinToString("") { "\n$it" }.replace("\n", "\n  "))
        else screen.configElements.flatMap { it.childElements + it }.find { it.name == words[1] }?.set(words.drop(2))
        // Posts the config-changed event after a listing as well as after an edit.
        screen.done()
    }
}
