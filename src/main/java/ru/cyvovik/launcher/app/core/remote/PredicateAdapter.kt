/*
 * Wraps a Kotlin predicate as a java.util.function.Predicate for stream filters.
 */
package ru.cyvovik.launcher.app.core.remote

import java.util.function.Predicate

class PredicateAdapter<T>(private val predicate: (T) -> Boolean) : Predicate<T> {
    override fun test(t: T): Boolean {
        return predicate(t)
    }
}
