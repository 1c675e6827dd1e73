package ru.cyvovik.launcher.network.model

import kotlinx.coroutines.flow.StateFlow
import ru.cyvovik.launcher.model.dto.ClientSettingsDto
import ru.cyvovik.launcher.model.dto.GameSettingsDto
import ru.cyvovik.launcher.model.enums.ClientLanguage

/**
 * Reads client settings as a StateFlow and changes them either through a transform of the whole
 * settings or through setters for language, stored login token and game settings.
 */
interface SettingsRepository {
    fun getSettings(): StateFlow<ClientSettingsDto>

    suspend fun updateSettings(transform: suspend (ClientSettingsDto) -> ClientSettingsDto)

    suspend fun setLanguage(type: ClientLanguage)

    suspend fun setLogin(login: String?)

    suspend fun setGameSettings(settings: GameSettingsDto)
}
