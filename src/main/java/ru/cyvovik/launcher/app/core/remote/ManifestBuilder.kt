/*
 * Builds a profile's manifest. It passes the profile name, Java version, current OS, a file
 * collector and a mutable list to PartsSyncLambda inside a coroutine scope. It then turns that
 * list of part-type/entry pairs into the manifest map.
 */
package ru.cyvovik.launcher.app.core.remote

import kotlinx.coroutines.coroutineScope

import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.OSInfoDto
import ru.cyvovik.launcher.model.dto.ProfileManifestDto
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto
import ru.cyvovik.launcher.model.osinfo.currentOsInfo

class ManifestBuilder(
    private val profile: GameProfileDto,
    private val loginService: LoginService
) {

    suspend fun build(): ProfileManifestDto {
        val profileName = profile.name
        val javaVersion = profile.javaVersion
        val currentOs = OSInfoDto.Companion.currentOsInfo()
        val pathProvider = loginService.pathProvider

        // Because this map is empty, the collector gets no names for any part type, so its OS
        // filter keeps every path.
        val filesByType = emptyMap<ProfileManifestPartTypeDto, List<String>>()
        val partCollector = PartFilesCollector(pathProvider, filesByType, currentOs)

        val parts = mutableListOf<Pair<ProfileManifestPartTypeDto, List<ProfileManifestEntryDto>>>()
        // coroutineScope returns only after all children launched in it finish, so parts
        // is complete before toMap.
        coroutineScope {
            PartsSyncLambda(
                profileName,
                javaVersion,
                currentOs,
                partCollector,
                parts
            ).invoke(this)
        }

        // If a part type occurs twice in the list, toMap keeps the later pair.
        return ProfileManifestDto(parts.toMap())
    }
}
