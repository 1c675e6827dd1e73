package ru.cyvovik.launcher.client.repository

import kotlinx.coroutines.flow.Flow

import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.OSInfoDto
import ru.cyvovik.launcher.model.dto.ProfileManifestDto
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto

interface GameProfileApi {
    /**
     * The suspending calls return their result once it arrives.
     */
    suspend fun fetchProfiles(): List<GameProfileDto>
    suspend fun fetchProfileForOs(name: String, osInfo: OSInfoDto): ProfileManifestDto
    /**
     * This does not suspend.
     */
    fun downloadPart(profile: GameProfileDto, type: ProfileManifestPartTypeDto, entry: ProfileManifestEntryDto): Flow<Long>
}
