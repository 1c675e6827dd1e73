package ru.cyvovik.launcher.app.core.remote

import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.ProfileManifestDto
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto

interface ProfileRepository {
    /**
     * createProfile and deleteProfile suspend, while uploadManifestPart and saveManifest do not.
     * createProfile starts the game of the profile with the session ctx, joining the host
     * background, and returns when it has exited.
     */
    suspend fun createProfile(profile: GameProfileDto, ctx: String, background: String)
    suspend fun deleteProfile(profile: GameProfileDto): ProfileManifestDto
    /**
     * data carries the raw bytes of the part named by type and entry.
     */
    fun uploadManifestPart(type: ProfileManifestPartTypeDto, entry: ProfileManifestEntryDto, data: ByteArray)
    fun saveManifest(profile: GameProfileDto, manifest: ProfileManifestDto)
}
