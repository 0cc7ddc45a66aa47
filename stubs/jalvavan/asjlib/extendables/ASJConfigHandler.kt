// Stand-in for the maker's config base: reads and writes the config file.
package jalvavan.asjlib.extendables

import cpw.mods.fml.client.config.OnConfigChangedEvent
import cpw.mods.fml.common.eventhandler.SubscribeEvent
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.common.config.*
import java.io.File

abstract class ASJConfigHandler {
    lateinit var config: Configuration
    private var modid = ""

    abstract fun addCategories()
    abstract fun readProperties()

    // The file has "category.key=value" lines under comments, one for each value of a list.
    fun loadConfig(file: File) {
        // Forge's Configuration constructor loads and parses the file itself; the one used here
        // reads nothing, so the next line fills the stored values.
        config = Configuration(file)
        if (file.exists()) for (line in file.readLines()) if ('=' in line && line[0] != '#') config.stored.merge(line.substringBefore('='), line.substringAfter('=')) { a, b -> "$a\n$b" }
        addCategories()
        readProperties()
        save()
    }

    private fun save() = config.file.apply { parentFile.mkdirs() }.writeText(config.categories.entries.joinToString("") { (name, category) ->
        category.properties.values.joinToString("") { "# ${it.comment}\n" + it.string.lines().joinToString("") { value -> "$name.${it.name}=$value\n" } }
    })

    fun addCategory(name: String, comment: String) = config.getCategory(name)

    fun loadProp(category: String, key: String, default: Boolean, requiresMcRestart: Boolean, comment: String) = loadProp(category, key, "$default", requiresMcRestart, comment).toBoolean()

    fun loadProp(category: String, key: String, default: Array<String>, requiresMcRestart: Boolean, comment: String, isListLengthFixed: Boolean) =
        loadProp(category, key, default.joinToString("\n"), requiresMcRestart, comment).lines().toTypedArray()

    fun loadProp(category: String, key: String, default: String, requiresMcRestart: Boolean, comment: String) = config.get(category, key, default, comment, Property.Type.STRING).string

    fun registerChangeHandler(modid: String) {
        this.modid = modid
        MinecraftForge.EVENT_BUS.register(this)
    }

    @SubscribeEvent
    fun onConfigChanged(e: OnConfigChangedEvent) {
        if (e.modID != modid) return
        readProperties()
        save()
    }
}
