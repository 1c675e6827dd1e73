package ru.cyvovik.launcher.network.model

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ExclusiveRunner : ProgressTracker {
    private val idle = MutableStateFlow(true)

    // Runs the block only when no other run is in progress.
    override suspend fun observe(block: suspend () -> Unit) {
        // True means idle; a caller that loses this swap returns without running its block.
        if (!idle.compareAndSet(true, false)) return
        try {
            block()
        } finally {
            idle.value = true
        }
    }

    override fun getCompletion(): StateFlow<Boolean> = idle
}
