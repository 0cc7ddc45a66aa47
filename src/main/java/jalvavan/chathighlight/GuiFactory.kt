/*
 * Gives Forge's mod list a config button that opens a screen for CHConfig's general category, with
 * the nested style category shown under it; no runtime option categories or handlers are offered.
 */
package jalvavan.chathighlight

import cpw.mods.fml.client.IModGuiFactory
import cpw.mods.fml.client.config.GuiConfig
import net.minecraft.client.Minecraft
import net.minecraft.client.gui.GuiScreen
import net.minecraftforge.common.config.ConfigElement
import net.minecraftforge.common.config.Configuration

class GuiFactory : IModGuiFactory {

    override fun initialize(minecraftInstance: Minecraft) {}

    override fun mainConfigGuiClass() = ConfigGui::class.java

    override fun runtimeGuiCategories(): Nothing? = null

    override fun getHandlerFor(element: IModGuiFactory.RuntimeOptionCategoryElement): Nothing? = null

    /**
     * Built from CHConfig.config, so the screen lists whatever properties readProperties has
     * defined.
     */
    class ConfigGui(screen: GuiScreen) : GuiConfig(screen, ConfigElement(CHConfig.config.getCategory(Configuration.CATEGORY_GENERAL)).childElements, "chathighlight", false, false, GuiConfig.getAbridgedConfigPath(CHConfig.config.toString()))

}
