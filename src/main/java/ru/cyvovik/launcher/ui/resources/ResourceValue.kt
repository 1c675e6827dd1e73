/*
 * A resource value is a list, a plural map, or plain text.
 */
package ru.cyvovik.launcher.ui.resources

sealed interface ResourceValue {

    data class Array(private val items: List<Any>) : ResourceValue

    data class Plurals(private val items: Map<Any, Any>) : ResourceValue

    data class Value(val text: String) : ResourceValue
}
