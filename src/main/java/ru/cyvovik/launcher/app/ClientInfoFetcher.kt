/*
 * Fetches client information only once a client directory is configured, giving up after five
 * seconds; null means either there is no directory or no timely answer came.
 */
package ru.cyvovik.launcher.app

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withTimeoutOrNull

import ru.cyvovik.launcher.core.data.repository.ClientRepository
import ru.cyvovik.launcher.model.dto.ClientInfoDto
import ru.cyvovik.launcher.model.dto.ClientSettingsDto

import kotlin.time.Duration.Companion.seconds

internal class ClientInfoFetcher(
    private val settingsStore: StateFlow<ClientSettingsDto>,
    private val clientRepository: ClientRepository,
) {
    suspend fun fetch(): ClientInfoDto? {
        val settings = settingsStore.b()
        if (settings.clientDirectory == null) {
            return null
        }
        // On timeout the request coroutine is cancelled, not left running.
        return withTimeoutOrNull(5.seconds) { clientRepository.requestClientInfo() }
    }
}
