// The example start: plays FML (loading the mod, opening its config screen) and the game client (chat in, chat out).
package example

import cpw.mods.fml.client.IModGuiFactory
import cpw.mods.fml.client.config.GuiConfig
import cpw.mods.fml.common.ILanguageAdapter
import cpw.mods.fml.common.Mod
import cpw.mods.fml.common.event.FMLPreInitializationEvent
import jalvavan.asjlib.getMc
import net.minecraft.client.gui.GuiScreen
import net.minecraft.util.ChatComponentText
import net.minecraftforge.client.event.ClientChatReceivedEvent
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.common.config.ConfigElement
import java.io.File
import java.lang.invoke.MethodHandles

val modClass: Class<*> = Class.forName("jalvavan.chathighlight.ChatHighlight")
val mod = modClass.getAnnotation(Mod::class.java)!!

fun <T> create(className: String) = Class.forName(className).getConstructor().newInstance() as T

fun loadMod(gameDir: File) {
    getMc().field_71412_D = gameDir
    val instance = create<ILanguageAdapter>(mod.modLanguageAdapter).getNewInstance(modClass)
    val event = FMLPreInitializationEvent(File(gameDir, "config/${mod.modid}.cfg"))
    for (method in modClass.methods) if (method.isAnnotationPresent(Mod.EventHandler::class.java)) MethodHandles.publicLookup().unreflect(method).invokeWithArguments(instance, event)
}

fun openConfigScreen() = create<IModGuiFactory>(mod.guiFactory).run {
    initialize(getMc())
    mainConfigGuiClass().getConstructor(GuiScreen::class.java).newInstance(GuiScreen()) as GuiConfig
}

fun tree(elements: List<ConfigElement>, indent: String): List<Pair<String, ConfigElement>> = elements.flatMap { listOf(indent to it) + tree(it.childElements, "$indent  ") }

fun main(args: Array<String>) {
    loadMod(File(args.getOrElse(0) { "run" }).absoluteFile)
    for (line in generateSequence(::readLine)) {
        val words = line.split(" ")
        if (words[0] != "/config") {
            val event = ClientChatReceivedEvent(ChatComponentText(line))
            MinecraftForge.EVENT_BUS.post(event)
            println(event.message.func_150254_d())
            getMc().field_71441_e.played.onEach { println("sound: $it") }.clear()
        } else if (words.size == 1) openConfigScreen().run {
            println(title)
            for ((indent, element) in tree(configElements, "  ")) println(indent + element.name + (element.get()?.let { " = $it" } ?: ""))
        } else openConfigScreen().run {
            tree(configElements, "").find { it.second.name == words[1] }?.second?.set(words.drop(2))
            done()
        }
    }
}
