package ru.cyvovik.launcher.app

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withTimeoutOrNull
import ru.cyvovik.launcher.network.model.Pingable
import ru.cyvovik.launcher.model.dto.ClientInfoDto
import ru.cyvovik.launcher.model.dto.ClientSettingsDto

internal class LoadClientInfo(
    private val settingsStore: StateFlow<ClientSettingsDto>,
    private val clientRepository: Pingable
) {
    suspend operator fun invoke(): ClientInfoDto? {
        val settings = settingsStore.value
        // No stored auth token means nothing is fetched and callers get null.
        settings.authToken ?: return null

        // The fetch is given five seconds; a slower one gives null.
        return withTimeoutOrNull(5.toDuration(DurationUnit.SECONDS)) {
            AwaitClientInfo(clientRepository)()
        }
    }
}
