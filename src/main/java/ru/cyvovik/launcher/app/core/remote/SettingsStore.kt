package ru.cyvovik.launcher.app.core.remote

import kotlinx.coroutines.flow.StateFlow
import ru.cyvovik.launcher.model.dto.ClientSettingsDto
import ru.cyvovik.launcher.model.dto.GameSettingsDto
import ru.cyvovik.launcher.model.enums.ClientLanguage

/**
 * Абстракция хранилища настроек клиента.
 */
interface SettingsStore {

    /** Реактивное состояние настроек. */
    val state: StateFlow<ClientSettingsDto>

    /** Полностью обновляет настройки через transform-функцию. */
    suspend fun update(transform: suspend (ClientSettingsDto) -> ClientSettingsDto)

    /** Устанавливает язык клиента. */
    suspend fun setLanguage(language: ClientLanguage) = update { it.copy(language = language) }

    /** Сохраняет токен или null для сброса. */
    suspend fun setAuthToken(token: String?) = update { it.copy(authToken = token) }

    /** Сохраняет настройки игры. */
    suspend fun setGameSettings(dto: GameSettingsDto) = update { it.copy(gameSettings = dto) }

}
