package ru.cyvovik.launcher.app.core.profile

import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.ProfileManifestDto

interface ProfileFetcher {
    suspend fun loadProfile(profile: GameProfileDto): Result<ProfileManifestDto>
}
