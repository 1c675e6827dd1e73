/*
 * Reads a byte range from a ResourceSource and parses it into a ResourceValue according to its
 * category prefix.
 */
package ru.cyvovik.launcher.ui.resources

import ru.cyvovik.launcher.app.components.root.ResourceSource

internal class ResourceLoader2(
    private val source: ResourceSource,
    private val key: String?,
    private val offset: Long,
    private val length: Long,
) {
    suspend fun load(): ResourceValue {
        val data = source.read(key!!, offset, length).decodeToString()
        // The category is the text before the first '|' and the value is the text after the last
        // one; with no '|', both are the whole text.
        val parts = data.split('|')
        val category = parts.first()
        val value = parts.last()
        return when (category) {
            "plurals" -> ResourceParser.plurals(value)
            "string-array" -> ResourceParser.stringArray(value)
            else -> ResourceParser.other(value)
        }
    }
}
