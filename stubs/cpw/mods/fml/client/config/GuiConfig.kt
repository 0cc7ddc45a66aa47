// Stand-in for FML's config screen; done() is its Done button.
package cpw.mods.fml.client.config

import cpw.mods.fml.client.event.ConfigChangedEvent
import jalvavan.asjlib.getMc
import net.minecraft.client.gui.GuiScreen
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.common.config.ConfigElement

open class GuiConfig(parent: GuiScreen, val configElements: List<ConfigElement>, val modID: String, allRequireWorldRestart: Boolean, allRequireMcRestart: Boolean, val title: String) : GuiScreen() {
    fun done() = MinecraftForge.EVENT_BUS.post(ConfigChangedEvent.OnConfigChangedEvent(modID))

    companion object {
        fun getAbridgedConfigPath(path: String) = path.removePrefix(getMc().field_71412_D.parent + "/")
    }
}
