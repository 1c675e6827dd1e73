/*
 * Wraps a Kotlin function as a Java Function for stream maps.
 */
package ru.cyvovik.launcher.network.model

import java.util.function.Function

class FunctionAdapter<T, R>(
    private val function: (T) -> R
) : Function<T, R> {
    override fun apply(t: T): R = function.invoke(t)
}
