package ru.cyvovik.launcher.app.core.remote

import ru.cyvovik.launcher.model.dto.ClientInfoDto

interface PingApi {
    /**
     * Suspending call; invoke from a coroutine.
     */
    suspend fun ping(): ClientInfoDto?
}
