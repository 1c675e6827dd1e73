package ru.cyvovik.launcher.network.model

import ru.cyvovik.launcher.model.dto.ClientInfoDto

/**
 * Pingable trait.
 */
interface Pingable {

    /**
     * Suspends until the ping completes.
     */
    suspend fun ping(): ClientInfoDto?
}
