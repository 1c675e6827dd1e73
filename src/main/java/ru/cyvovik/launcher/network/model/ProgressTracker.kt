package ru.cyvovik.launcher.network.model

import kotlinx.coroutines.flow.StateFlow

interface ProgressTracker {
    fun getCompletion(): StateFlow<Boolean>

    /**
     * Suspends while the callback runs.
     */
    suspend fun observe(callback: suspend () -> Unit)
}
