/*
 * Runs suspend blocks one at a time, drops calls that overlap a running block, and publishes the
 * lock as a flow where true means idle.
 */
package ru.cyvovik.launcher.client.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ExclusiveRunner: StatusProvider {
    private val lock = MutableStateFlow(true)
    override suspend fun runExclusive(block: suspend () -> Unit) {
        // Skips the block while another run holds the lock
        if (!lock.compareAndSet(true, false)) return
        try {
            block()
        } finally {
            // Released in finally, so a block that throws or is cancelled still frees the lock.
            lock.value = true
        }
    }
    override fun getStatusFlow(): StateFlow<Boolean> = lock
}
