package ru.cyvovik.launcher.network.repository

import ru.cyvovik.launcher.model.dto.GameProfileDto

internal class StoreManifestTask(
    private val resolver: ManifestResolver,
    private val profile: GameProfileDto
) {

    /**
     * Its result becomes the second, local manifest in diffManifests.
     */
    suspend operator fun invoke() = resolver.store.scanBaseDir(profile)
}
