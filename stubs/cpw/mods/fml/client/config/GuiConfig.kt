// Stand-in for FML's config screen (done() is its Done button) and its event.
package cpw.mods.fml.client.config

import net.minecraft.client.gui.GuiScreen
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.common.config.ConfigElement
import java.io.File

open class GuiConfig(parent: GuiScreen, val configElements: List<ConfigElement>, val modID: String, allRequireWorldRestart: Boolean, allRequireMcRestart: Boolean, val title: String) : GuiScreen() {
    /**
     * Always posts here, while FML's Done posts only after saving changed entries.
     */
    fun done() = MinecraftForge.EVENT_BUS.post(OnConfigChangedEvent(modID))

    companion object {
        fun getAbridgedConfigPath(path: String) = path.removePrefix(File("").absolutePath + "/")
    }
}

class OnConfigChangedEvent(val modID: String)
