// Stand-in for the maker's Kotlin language adapter.
package jalvavan.patcher

import cpw.mods.fml.common.ILanguageAdapter

class KotlinAdapter : ILanguageAdapter {
    override fun getNewInstance(objectClass: Class<*>): Any = objectClass.getField("INSTANCE").get(null)
}
