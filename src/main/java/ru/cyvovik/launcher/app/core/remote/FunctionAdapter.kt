/*
 * Wraps a Kotlin function as a java.util.function.Function for Java streams.
 */
package ru.cyvovik.launcher.app.core.remote

import java.util.function.Function

class FunctionAdapter<T, R>(private val function: (T) -> R) : Function<T, R> {
    override fun apply(t: T): R {
        return function(t)
    }
}
