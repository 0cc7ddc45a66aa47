// Stand-in for Forge's config categories, properties and config screen elements.
package net.minecraftforge.common.config

class ConfigCategory(qualifiedName: String) {
    val name = qualifiedName.substringAfterLast('.')
    var comment = ""
    val children = ArrayList<ConfigCategory>()
    val properties = LinkedHashMap<String, Property>()
}

// A list keeps a value a line.
class Property(val name: String, var string: String, val comment: String) {
    enum class Type { STRING, COLOR }

    var validValues: Array<String>? = null
    var requiresMcRestart = false
    var isListLengthFixed = false
}

class ConfigElement private constructor(val name: String, private val property: Property?, val childElements: List<ConfigElement>) {
    constructor(category: ConfigCategory) : this(category.name, null, category.children.map { ConfigElement(it) } + category.properties.values.map { ConfigElement(it.name, it, listOf()) })

    fun get() = property?.string?.replace("\n", ", ")

    fun set(values: List<String>) {
        property!!.string = values.joinToString("\n")
    }
}
