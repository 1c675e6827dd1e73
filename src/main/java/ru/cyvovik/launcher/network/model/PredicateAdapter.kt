/*
 * Wraps a Kotlin boolean function as a Java Predicate for stream filters.
 */
package ru.cyvovik.launcher.network.model

import java.util.function.Predicate

class PredicateAdapter<T> (
    private val function: (T) -> Boolean
) : Predicate<T> {
    override fun test(t: T): Boolean = function.invoke(t)
}
