/*
 * Types a manifest part as either a Java runtime for a version and OS, or a named game profile.
 */
package ru.cyvovik.launcher.model.dto

import kotlinx.serialization.Serializable

@Serializable
sealed interface ProfileManifestPartTypeDto {
    @Serializable
    data class Java(val version: String, val osInfo: OSInfoDto) : ProfileManifestPartTypeDto

    @Serializable
    data class Game(val profileName: String) : ProfileManifestPartTypeDto
}
