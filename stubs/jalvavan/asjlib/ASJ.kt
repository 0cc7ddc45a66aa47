// Stand-in for the maker's reflection, side check and client access.
package jalvavan.asjlib

import cpw.mods.fml.common.*
import net.minecraft.client.Minecraft

object ASJReflectionHelper {
    fun getStaticValue(clazz: Class<*>, names: Array<String>): Any? = clazz.declaredFields.first { it.name in names }.apply { isAccessible = true }.get(null)
}

object ASJUtilities {
    fun isServer() = FMLCommonHandler.side == Side.SERVER
}

fun getMc() = Minecraft
