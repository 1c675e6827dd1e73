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
        val fetchProfileData = async { ProfileFetchTask(this@ManifestResolver, profile, osInfo).invoke() }
        val prevProfile = async { StoreManifestTask(this@ManifestResolver, profile).invoke() }

        return@coroutineScope diffManifests(fetchProfileData.await(), prevProfile.await(), profile.editableFiles).apply {
            if (parts.isEmpty()) {
                // The fetched manifest is saved only when the diff is empty.
                store.saveManifest(profile, fetchProfileData.await())
            }
        }
    }

    // Entries of [old] that are missing in [new] or differ from it in size or hash; ignored entries only count when missing
    private fun diffManifests(
        old: ProfileManifestDto,
        new: ProfileManifestDto,
        ignoredEntries: Map<ProfileManifestPartTypeDto, Set<String>>
    ): ProfileManifestDto {
        // A part type of old that new lacks counts as empty, so all of its entries are kept.
        val parts = old.parts.mapValues { (typeDto, entries) ->
            val newPartEntries = new.parts[typeDto].orEmpty().associateBy { it.path }
            entries.filter { entry ->
                val newEntry = newPartEntries[entry.path]
                // && binds tighter: entries absent from new are always kept, ignored entries
                // present in new never are, and the rest are kept on a size or hash change.
                newEntry == null || ignoredEntries[typeDto]?.contains(entry.path) != true &&
                        (newEntry.sizeBytes != entry.sizeBytes || newEntry.hash != entry.hash)
            }
        }.filterValues(List<*>::isNotEmpty)

        return ProfileManifestDto(parts)
    }
}
