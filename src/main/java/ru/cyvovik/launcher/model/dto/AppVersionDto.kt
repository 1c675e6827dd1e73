package ru.cyvovik.launcher.model.dto

/**
 * The launcher's own version, as the window shows it.
 */
data class AppVersionDto(val version: String)
