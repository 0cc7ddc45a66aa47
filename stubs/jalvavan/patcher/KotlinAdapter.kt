// Stand-in for the maker's language adapter: hands FML a Kotlin object mod's instance.
package jalvavan.patcher

import cpw.mods.fml.common.ILanguageAdapter

class KotlinAdapter : ILanguageAdapter {
    override fun getNewInstance(objectClass: Class<*>): Any = objectClass.getField("INSTANCE").get(null)
}
