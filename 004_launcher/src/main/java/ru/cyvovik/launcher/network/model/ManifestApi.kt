package ru.cyvovik.launcher.network.model

import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.GameSettingsDto
import ru.cyvovik.launcher.model.dto.ProfileManifestDto
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto

interface ManifestApi {

    suspend fun updateProfileSettings(
            profile: GameProfileDto,
            fullscreenOption: String,
            javaExecutable: String,
            gameSettings: GameSettingsDto)

    suspend fun deleteProfile(
            profile: GameProfileDto): ProfileManifestDto

    /**
     * Unlike updateProfileSettings and deleteProfile, this and saveManifest do not suspend.
     */
    fun uploadManifestPart(
            profileManifestPartType: ProfileManifestPartTypeDto,
            profileManifestEntry: ProfileManifestEntryDto,
            data: ByteArray)

    fun saveManifest(
            profile: GameProfileDto,
            manifest: ProfileManifestDto)
}
