// Stand-in for FML's @Mod, language adapter and side.
package cpw.mods.fml.common

annotation class Mod(val modid: String, val name: String, val version: String, val modLanguageAdapter: String, val guiFactory: String) {
    annotation class EventHandler
}

interface ILanguageAdapter {
    fun getNewInstance(objectClass: Class<*>): Any
}

enum class Side { CLIENT, SERVER }

object FMLCommonHandler {
    var side = Side.CLIENT
}
