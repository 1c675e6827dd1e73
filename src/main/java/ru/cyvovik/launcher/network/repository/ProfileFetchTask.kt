/*
 * Fetches the remote manifest by profile name and OS through the resolver's API, which
 * ManifestResolver then diffs against the local scan.
 */
package ru.cyvovik.launcher.network.repository

import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.OSInfoDto

internal class ProfileFetchTask(
    private val resolver: ManifestResolver,
    private val profile: GameProfileDto,
    private val osInfo: OSInfoDto
) {

    suspend operator fun invoke() = resolver.api.fetchManifest(profile.name, osInfo)
}
