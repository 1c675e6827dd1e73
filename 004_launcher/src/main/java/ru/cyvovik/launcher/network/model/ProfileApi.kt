package ru.cyvovik.launcher.network.model

import kotlinx.coroutines.flow.Flow

import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.OSInfoDto
import ru.cyvovik.launcher.model.dto.ProfileManifestDto
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto

interface ProfileApi {

    /**
     * The suspend functions return the result once it arrives; createDownloadJob does not suspend.
     */
    suspend fun fetchLatestVersion(): List<GameProfileDto>

    suspend fun fetchDownloadUrl(
            baseUrl: String, osInfo: OSInfoDto): ProfileManifestDto

    fun createDownloadJob(
            profile: GameProfileDto,
            profileManifestPartType: ProfileManifestPartTypeDto,
            profileManifestEntry: ProfileManifestEntryDto): Flow<Long>
}
