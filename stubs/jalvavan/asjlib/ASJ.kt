// Stand-in for the maker's library: reflection, the side check and the game client.
package jalvavan.asjlib

import cpw.mods.fml.common.FMLCommonHandler
import cpw.mods.fml.common.Side
import net.minecraft.client.Minecraft

object ASJReflectionHelper {
    fun getStaticValue(clazz: Class<*>, names: Array<String>): Any? {
        val field = names.firstNotNullOf { name -> clazz.declaredFields.find { it.name == name } }
        field.isAccessible = true
        return field.get(null)
    }
}

object ASJUtilities {
    fun isServer() = FMLCommonHandler.side == Side.SERVER
}

fun getMc() = Minecraft.instance
