package ru.cyvovik.launcher.client.repository

import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.GameSettingsDto
import ru.cyvovik.launcher.model.dto.ProfileManifestDto
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto

interface ProfileManager {
    /**
     * The access token and profile path are passed in with the settings rather than taken from the
     * profile.
     */
    suspend fun saveProfile(profile: GameProfileDto, accessToken: String, profilePath: String, settings: GameSettingsDto)
    suspend fun deleteProfile(profile: GameProfileDto)
    /**
     * Unlike save and delete, the two manifest calls do not suspend.
     */
    fun writeManifestPart(type: ProfileManifestPartTypeDto, entry: ProfileManifestEntryDto, bytes: ByteArray)
    fun updateManifest(profile: GameProfileDto, profileManifest: ProfileManifestDto)
}
