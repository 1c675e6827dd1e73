package ru.cyvovik.launcher.app.core.remote

import kotlinx.coroutines.flow.StateFlow

interface ProgressChannel {
    val isFree: StateFlow<Boolean>
    /**
     * Suspends, so it must be called from a coroutine.
     */
    suspend fun runExclusive(function: suspend () -> Unit)
}
