/*
 * Works out which files of a game profile still have to be fetched. It requests the remote
 * manifest for the current OS and scans the profile's local files at the same time. It then keeps
 * only the remote entries that are absent or different locally. When nothing differs, the remote
 * manifest is saved through gameFiles. The difference, or any exception thrown along the way, is
 * wrapped in a Result.
 */
package ru.cyvovik.launcher.app.core.profile

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.cyvovik.launcher.app.core.remote.GameApi
import ru.cyvovik.launcher.app.core.remote.ProfileRepository
import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.OSInfoDto
import ru.cyvovik.launcher.model.dto.ProfileManifestDto
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto
import ru.cyvovik.launcher.model.osinfo.currentOsInfo

class ProfileRepositoryImpl(
    private val gameApi: GameApi,
    private val gameFiles: ProfileRepository
) : ProfileFetcher {
    /**
     * The success value is the difference, not the full remote manifest, so an empty parts map
     * means the local copy already matches.
     */
    override suspend fun loadProfile(profile: GameProfileDto): Result<ProfileManifestDto> {
        return try {
            // Both requests run as children of coroutineScope, so if either throws, the other is
            // cancelled and the exception reaches the catch below.
            val manifest = coroutineScope {
                val os = OSInfoDto.currentOsInfo()
                val profileDeferred = async { gameApi.fetchManifest(profile.name, os) }
                val localProfileDeferred = async { gameFiles.scanBaseDir(profile) }
                val manifest = profileDeferred.await()
                val localManifest = localProfileDeferred.await()
                // A path listed in profile.editableFiles for a part is dropped once it exists
                // locally, even if its content differs.
                val diff = diffManifests(manifest, localManifest, profile.editableFiles)
                // Nothing differs: store the remote manifest.
                if (diff.parts.isEmpty()) {
                    gameFiles.saveManifest(profile, manifest)
                }
                diff
            }
            Result.success(manifest)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    // Keeps the remote entries that are missing locally or changed, unless ignored for their part.
    private fun diffManifests(
        remote: ProfileManifestDto,
        local: ProfileManifestDto,
        ignores: Map<ProfileManifestPartTypeDto, Set<String>>
    ): ProfileManifestDto {
        val diff = mutableMapOf<ProfileManifestPartTypeDto, List<ProfileManifestEntryDto>>()
        for ((key, value) in remote.parts) {
            val list = mutableListOf<ProfileManifestEntryDto>()
            // A part the local manifest lacks counts as empty, so all of its entries are fetched.
            val others = local.parts[key].orEmpty().associateBy { it.path }
            value
                .forEach {
                    val other = others[it.path]
                    // Checks run in order: missing locally, then ignored, then size, then hash.
                    // For example, an entry with the same size but a different hash is kept,
                    // unless its path is ignored for that part.
                    val differs = if (other == null) {
                        true
                    } else if (ignores[key]?.contains(it.path) == true) {
                        false
                    } else if (other.sizeBytes != it.sizeBytes) {
                        true
                    } else other.hash != it.hash
                    if (differs) {
                        list.add(it)
                    }
                }
            // Parts with no differing entries are left out, so a remote that fully matches gives
            // an empty map.
            if (list.isNotEmpty()) {
                diff[key] = list
            }
        }
        return ProfileManifestDto(diff)
    }
}
