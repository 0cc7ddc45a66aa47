// Stand-in for the maker's config base: reads its properties from a Configuration, and again when the config screen is done.
package jalvavan.asjlib.extendables

import cpw.mods.fml.client.event.ConfigChangedEvent
import cpw.mods.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.common.config.Configuration
import net.minecraftforge.common.config.Property
import java.io.File

abstract class ASJConfigHandler {
    lateinit var config: Configuration
    private var modid = ""

    abstract fun addCategories()
    abstract fun readProperties()

    fun loadConfig(file: File) {
        config = Configuration(file)
        config.load()
        addCategories()
        readProperties()
        if (config.hasChanged()) config.save()
    }

    fun addCategory(name: String, comment: String) {
        config.getCategory(name).comment = comment
    }

    /** The value of a Boolean, String or Array<String> property. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> loadProp(category: String, key: String, default: T, requiresMcRestart: Boolean, comment: String, isListLengthFixed: Boolean = false): T {
        val prop = config.get(category, key, (default as? Array<*>)?.joinToString("\n") ?: "$default", comment, Property.Type.STRING)
        prop.requiresMcRestart = requiresMcRestart
        prop.isListLengthFixed = isListLengthFixed
        return (if (default is Boolean) prop.string.toBoolean() else if (default is Array<*>) prop.string.split("\n").toTypedArray() else prop.string) as T
    }

    fun registerChangeHandler(modid: String) {
        this.modid = modid
        MinecraftForge.EVENT_BUS.register(this)
    }

    @SubscribeEvent
    fun onConfigChanged(e: ConfigChangedEvent.OnConfigChangedEvent) {
        if (e.modID != modid) return
        readProperties()
        config.save()
    }
}
