package ru.cyvovik.launcher.client.repository

import kotlinx.coroutines.flow.StateFlow
import ru.cyvovik.launcher.model.dto.ClientSettingsDto
import ru.cyvovik.launcher.model.dto.GameSettingsDto
import ru.cyvovik.launcher.model.enums.ClientLanguage

interface SettingsStore {
    /**
     * Current client settings as an observable state.
     */
    val state: StateFlow<ClientSettingsDto>

    suspend fun update(transform: suspend (ClientSettingsDto) -> ClientSettingsDto)

    /**
     * Updates only mode field.
     */
    suspend fun setMode(mode: ClientLanguage) = update { it.copy(language = mode) }

    /**
     * Updates only language field.
     */
    suspend fun setLanguage(language: ClientLanguage) = update { it.copy(language = language) }

    /**
     * Replaces game settings.
     */
    suspend fun setGameSettings(settings: GameSettingsDto) =
        update { it.copy(gameSettings = settings) }
}
