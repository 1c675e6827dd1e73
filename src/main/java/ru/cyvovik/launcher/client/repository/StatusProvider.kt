package ru.cyvovik.launcher.client.repository

import kotlinx.coroutines.flow.StateFlow

interface StatusProvider {
    fun getStatusFlow(): StateFlow<Boolean>
    /**
     * This suspends and runs a suspending block.
     */
    suspend fun runExclusive(block: suspend () -> Unit)
}
