/*
 * Scans one manifest part's folder: it walks the folder, keeps regular files, maps them through
 * RelativePathMapper, drops paths OsPathFilter rejects, and maps the rest through
 * ManifestEntryHasher, returning the entries paired with the part type.
 */
package ru.cyvovik.launcher.network.model

import java.nio.file.Files
import java.nio.file.Path
import ru.cyvovik.launcher.model.dto.OSInfoDto
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto
import ru.cyvovik.launcher.model.flow.ProfilePathResolver

class ManifestPartScanner(
    private val pathResolver: ProfilePathResolver,
    private val excludedPaths: Map<ProfileManifestPartTypeDto, List<String>>,
    private val currentOsInfo: OSInfoDto,
) : (ProfileManifestPartTypeDto) -> Pair<ProfileManifestPartTypeDto, List<ProfileManifestEntryDto>>{
    override fun invoke(
        type: ProfileManifestPartTypeDto
    ): Pair<ProfileManifestPartTypeDto, List<ProfileManifestEntryDto>> {
        
        val basePath: Path = pathResolver.getPath(type)
        // A type with no entry gets an empty list, which keeps every path.
        val excludedList = excludedPaths[type] ?: listOf()
        // Creating the folder first keeps the walk from failing when the part has none yet.
        Files.createDirectories(basePath)

        val stream = Files.walk(basePath)
            .toList()
            .parallelStream()
        
       
        val parts = stream
            .filter(PredicateAdapter(RegularFileFilter()))
            .map(FunctionAdapter(RelativePathMapper(basePath)))
            .filter(PredicateAdapter(OsPathFilter(excludedList, currentOsInfo)))
            .map(FunctionAdapter(ManifestEntryHasher))
            .toList()
        
        return type to parts
    }
}
