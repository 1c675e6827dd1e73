/*
 * A non-queuing guard: overlapping calls to runExclusive are dropped rather than awaited, and
 * isFree lets observers see when a block is running.
 */
package ru.cyvovik.launcher.app.core.remote

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class Mutex : ProgressChannel {
    private val mutex = MutableStateFlow(true)

    override val isFree: StateFlow<Boolean>
        get() = mutex

    override suspend fun runExclusive(function: suspend () -> Unit) {
        // Пока предыдущий вызов не завершился, новые пропускаются
        if (!mutex.compareAndSet(true, false))
            return

        try {
            function()
        } catch (e: Throwable) {
            // Frees the guard before rethrowing so that a failed block cannot lock it for good.
            mutex.value = true
            throw e
        }

        mutex.value = true
    }
}
