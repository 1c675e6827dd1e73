/*
 * Builds a profile manifest by handing a part scanner to PartFetchCollector, which adds each
 * scanned part to a list that then becomes the manifest's map.
 */
package ru.cyvovik.launcher.network.model

import kotlinx.coroutines.coroutineScope
import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.OSInfoDto
import ru.cyvovik.launcher.model.dto.ProfileManifestDto
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto
import ru.cyvovik.launcher.model.util.create

internal class ProfileManifestBuilder(
    private val profile: GameProfileDto,
    private val owner: DefaultsProvider
){
    
    suspend fun build(): ProfileManifestDto {
        
        val mcVersion = profile.mcVersion
        val javaPath = profile.javaPath
        
        val currentOsInfo = OSInfoDto.create()
    
        // The exclusion map is empty, so the scanner's OS filter keeps every path.
        val excludedPaths = mapOf<ProfileManifestPartTypeDto, List<String>>()
        
       
        val scanTask = ManifestPartScanner(
            owner.pathResolver,
            excludedPaths,
            currentOsInfo
        )

        // The collector appends the scanned parts to this list
        val parts = buildList<Pair<ProfileManifestPartTypeDto, List<ProfileManifestEntryDto>>> {
            // coroutineScope waits for any children launched in this scope, so the list is
            // complete before buildList returns it.
            coroutineScope {
                PartFetchCollector(
                    gameName = mcVersion,
                    javaPath = javaPath,
                    osInfo = currentOsInfo,
                    onPart = scanTask,
                    profileParts = this@buildList
                ).invoke(this)
            }
        }
        
        // toMap keeps the last list when two parts share a type.
        return ProfileManifestDto(
            parts.toMap()
        )
    }
    
}
