// Stand-in for Forge's config classes; ConfigFile does the work of Configuration.java.
package net.minecraftforge.common.config

import java.io.File

open class ConfigFile(val file: File) {
    val categories = LinkedHashMap<String, ConfigCategory>()
    val stored = HashMap<String, String>()

    fun getCategory(name: String): ConfigCategory = categories[name] ?: ConfigCategory(name.substringAfterLast('.')).also {
        if ('.' in name) getCategory(name.substringBeforeLast('.')).children += it
        categories[name] = it
    }

    /**
     * The type is ignored here, while Forge keeps it on the property.
     */
    fun get(category: String, key: String, default: String, comment: String, type: Property.Type) =
        getCategory(category).properties.getOrPut(key) { Property(key, stored["$category.$key"] ?: default, comment) }

    override fun toString(): String = file.absolutePath
}

class ConfigCategory(val name: String) {
    val children = ArrayList<ConfigCategory>()
    val properties = LinkedHashMap<String, Property>()
}

class Property(val name: String, var string: String, val comment: String) {
    enum class Type { STRING, COLOR }

    var validValues: Array<String>? = null
}

class ConfigElement private constructor(val name: String, private val property: Property?, val childElements: List<ConfigElement>) {
    constructor(category: ConfigCategory) : this(category.name, null, category.children.map { ConfigElement(it) } + category.properties.values.map { ConfigElement(it.name, it, listOf()) })

    override fun toString() = "$name " + (property?.string?.replace('\n', ' ') ?: childElements.joinToString("") { "\n$it" }.replace("\n", "\n  "))

    fun set(values: List<String>) {
        // A list is one newline-joined string here, while Forge's property holds a string array.
        property?.string = values.joinToString("\n")
    }
}
