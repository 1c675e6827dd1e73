package ru.cyvovik.launcher.network.repository

import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.ProfileManifestDto

interface ProfileLoader {

    /**
     * Suspends until the profile is loaded.
     */
    suspend fun loadProfile(
            profile: GameProfileDto): ProfileManifestDto
}
