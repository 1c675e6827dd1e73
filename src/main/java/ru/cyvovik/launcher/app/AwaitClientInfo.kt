package ru.cyvovik.launcher.app

import ru.cyvovik.launcher.network.model.Pingable
import ru.cyvovik.launcher.model.dto.ClientInfoDto

internal class AwaitClientInfo(private val clientRepository: Pingable) {
    /**
     * Any failure from ping reaches the caller unchanged.
     */
    suspend operator fun invoke(): ClientInfoDto? = clientRepository.ping()
}
