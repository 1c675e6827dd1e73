/*
 * Serializable client settings with language, nullable tokens and nested game settings; only
 * accessToken can be reassigned, as a plain JVM field.
 */
package ru.cyvovik.launcher.model.dto

import kotlinx.serialization.Serializable
import ru.cyvovik.launcher.model.enums.ClientLanguage

@Serializable
data class ClientSettingsDto(
    val language: ClientLanguage,
    val authToken: String?,
    @JvmField var accessToken: String?,
    val gameSettings: GameSettingsDto
)
