/*
 * Turns a keyed byte range from a ResourceSource into a ResourceValue, choosing the factory by the
 * first '|'-separated field of the decoded text.
 */
package ru.cyvovik.launcher.ui.d

internal class ResourceLoader(
    private val source: ru.cyvovik.launcher.app.components.root.ResourceSource,
    private val key: String?,
    private val start: Long,
    private val end: Long,
) {
    public suspend fun resolve(): ResourceValue {
        // A null key throws NullPointerException here, before the source is called.
        val bytes = source.load(key!!, start, end)
        val parts = bytes.decodeToString().split('|')
        // Only the first and last fields count: "plurals|a|b" gives createPlurals("b"), and text
        // without '|' goes whole to createString.
        return when (parts.first()) {
            "plurals" -> ru.cyvovik.launcher.ui.d.ResourceValueFactory.createPlurals(parts.last())
            "string-array" -> ru.cyvovik.launcher.ui.d.ResourceValueFactory.createStringArray(parts.last())
            else -> ru.cyvovik.launcher.ui.d.ResourceValueFactory.createString(parts.last())
        }
    }
}
