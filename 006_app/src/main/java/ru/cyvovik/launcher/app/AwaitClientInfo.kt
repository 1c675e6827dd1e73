package ru.cyvovik.launcher.app

import ru.cyvovik.launcher.core.data.repository.ClientRepository
import ru.cyvovik.launcher.model.dto.ClientInfoDto

internal class AwaitClientInfo(private val clientRepository: ClientRepository) {
    /**
     * Any failure from fetchClientInfo reaches the caller unchanged.
     */
    suspend operator fun invoke(): ClientInfoDto = clientRepository.fetchClientInfo()
}
