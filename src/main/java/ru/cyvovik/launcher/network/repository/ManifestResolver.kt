package ru.cyvovik.launcher.network.repository

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import ru.cyvovik.launcher.network.model.ManifestApi
import ru.cyvovik.launcher.network.model.ProfileApi
import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.OSInfoDto
import ru.cyvovik.launcher.model.dto.ProfileManifestDto
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto
import ru.cyvovik.launcher.model.osinfo.currentOsInfo

class ManifestResolver(
    internal val api: ProfileApi,
    internal val store: ManifestApi
) : ProfileLoader {

    override suspend fun loadProfile(profile: GameProfileDto) = coroutineScope {
        val osInfo = OSInfoDto.currentOsInfo()

        // Fetch and scanBaseDir run concurrently; if either throws, coroutineScope cancels the
        // other.
        val remoteManifest = async { ProfileFetchTask(this@ManifestResolver, profile, osInfo).invoke() }
        val localManifest = async { StoreManifestTask(this@ManifestResolver, profile).invoke() }

        return@coroutineScope diffManifests(remoteManifest.await(), localManifest.await(), profile.editableFiles).apply {
            if (parts.isEmpty()) {
                // The fetched manifest is saved only when the diff is empty.
                store.saveManifest(profile, remoteManifest.await())
            }
        }
    }

    // Entries of [remote] that are missing in [local] or differ from it in size or hash; ignored entries only count when missing
    private fun diffManifests(
        remote: ProfileManifestDto,
        local: ProfileManifestDto,
        ignoredEntries: Map<ProfileManifestPartTypeDto, Set<String>>
    ): ProfileManifestDto {
        // A part type of remote that local lacks counts as empty, so all of its entries are kept.
        val parts = remote.parts.mapValues { (typeDto, entries) ->
            val localPartEntries = local.parts[typeDto].orEmpty().associateBy { it.path }
            entries.filter { entry ->
                val localEntry = localPartEntries[entry.path]
                // && binds tighter: entries absent from local are always kept, ignored entries
                // present in local never are, and the rest are kept on a size or hash change.
                localEntry == null || ignoredEntries[typeDto]?.contains(entry.path) != true &&
                        (localEntry.sizeBytes != entry.sizeBytes || localEntry.hash != entry.hash)
            }
        }.filterValues(List<*>::isNotEmpty)

        return ProfileManifestDto(parts)
    }
}
