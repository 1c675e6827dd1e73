package ru.cyvovik.launcher.app.core.profile

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.cyvovik.launcher.app.core.remote.GameApi
import ru.cyvovik.launcher.app.core.remote.ProfileRepository
import ru.cyvovik.launcher.model.util.common.ModelUtils
import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.OSInfoDto
import ru.cyvovik.launcher.model.dto.ProfileManifestDto
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto

class ProfileRepositoryImpl(
    private val store: GameApi,
    private val downloader: ProfileRepository
) : ProfileFetcher {
    override suspend fun loadProfile(profile: GameProfileDto): Result<ProfileManifestDto> {
        return try {
            // The remote fetch and the local scan run concurrently; if either throws,
            // coroutineScope rethrows it.
            val manifest = coroutineScope {
                val os = ModelUtils.getOsInfo(OSInfoDto)
                val profileDeferred = async { store.getOsProfile(profile.n(), os) }
                val localProfileDeferred = async { downloader.scanBaseDir(profile) }
                val manifest = profileDeferred.await()
                val localManifest = localProfileDeferred.await()
                val diff = diffManifests(manifest, localManifest, profile.n())
                // Nothing differs: store the remote manifest.
                if (diff.a().isEmpty()) {
                    downloader.saveManifest(profile, manifest)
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
        for ((key, value) in remote.a()) {
            val list = mutableListOf<ProfileManifestEntryDto>()
            // getValue throws if the local manifest lacks a part the remote has, making
            // loadProfile fail.
            val others = local.a().getValue(key).associateBy { it.a() }
            value
                .forEach {
                    val other = others[it.a()]
                    // A file missing locally is included even when ignored; local-only entries are
                    // never reported.
                    val buf = if (other == null) {
                        true
                    } else if (ignores[key]?.contains(it.a()) == true) {
                        false
                    } else if (other.c() != it.c()) {
                        true
                    } else other.b() != it.b()
                    if (buf) {
                        list.add(it)
                    }
                }
            // Parts with no differing entries are omitted, so an empty diff means everything
            // matches.
            if (list.isNotEmpty()) {
                diff[key] = list
            }
        }
        return ProfileManifestDto(diff)
    }
}
