package ru.cyvovik.launcher.app.core.remote

import kotlinx.coroutines.flow.Flow

import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.OSInfoDto
import ru.cyvovik.launcher.model.dto.ProfileManifestDto
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto

interface GameApi {
    /**
     * The suspend functions may suspend; openPartStream does not.
     */
    suspend fun loadAccount(): List<GameProfileDto>

    suspend fun checkOsSupport(userAgent: String, osInfo: OSInfoDto): ProfileManifestDto

    /**
     * Does not suspend, so it can be called outside a coroutine.
     */
    fun openPartStream(profile: GameProfileDto, type: ProfileManifestPartTypeDto, entry: ProfileManifestEntryDto): Flow<Long>

    suspend fun fetchUserInfo(token: String): String
}
