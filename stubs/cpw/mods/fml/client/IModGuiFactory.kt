// Stand-in for FML's mod GUI factory.
package cpw.mods.fml.client

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiScreen

interface IModGuiFactory {
    fun initialize(minecraftInstance: Minecraft)
    fun mainConfigGuiClass(): Class<out GuiScreen>
    fun runtimeGuiCategories(): Set<RuntimeOptionCategoryElement>?
    fun getHandlerFor(element: RuntimeOptionCategoryElement): RuntimeOptionGuiHandler?

    class RuntimeOptionCategoryElement
    /**
     * Has no methods here, unlike FML's.
     */
    interface RuntimeOptionGuiHandler
}
