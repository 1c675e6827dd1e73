package ru.cyvovik.launcher.model.dto

import kotlinx.serialization.Serializable

/**
 * maxMemoryBytes is Long because 4 GiB, 4294967296 bytes, already exceeds Int range. The settings
 * screen shows the three flags as its OptiFine, Forge and Nashorn boxes; a file without the last
 * one reads it as off.
 */
@Serializable
data class GameSettingsDto(
    val isDebugEnabled: Boolean,
    val isFullScreenEnabled: Boolean,
    val maxMemoryBytes: Long,
    val isNashornEnabled: Boolean = false
)
