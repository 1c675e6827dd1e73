package ru.cyvovik.launcher.app

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.N
import kotlinx.coroutines.a.aD
import kotlinx.coroutines.aP
import ru.cyvovik.launcher.core.data.repository.ClientRepository
import ru.cyvovik.launcher.model.dto.ClientInfoDto
import ru.cyvovik.launcher.model.dto.ClientSettingsDto

internal class LoadClientInfo(
    private val settingsStore: aD,
    private val clientRepository: ClientRepository
) {
    suspend operator fun invoke(): ClientInfoDto? {
        val settings = settingsStore.b() as ClientSettingsDto
        // No selected client means nothing is fetched and callers get null.
        settings.selectedClient ?: return null

        // The fetch runs inside a call given a five-second duration.
        return aP.a(N.a(5.toDuration(DurationUnit.SECONDS))) {
            AwaitClientInfo(clientRepository)()
        }
    }
}
