package ru.cyvovik.launcher.model.dto

import kotlinx.serialization.Serializable

/**
 * maxMemoryBytes is Long because 4 GiB, 4294967296 bytes, already exceeds Int range.
 */
@Serializable
data class GameSettingsDto(
    val isDebugEnabled: Boolean,
    val isFullScreenEnabled: Boolean,
    val maxMemoryBytes: Long
)
