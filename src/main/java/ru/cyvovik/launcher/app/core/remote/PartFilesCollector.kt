/*
 * Maps a manifest part type to its entries. It resolves the part's directory, creates it if
 * missing, walks it and builds an entry for each regular file. The work runs through a parallel
 * Java stream of adapted Kotlin functions. Paths are made relative to the part directory before
 * the OS filter sees them.
 */
package ru.cyvovik.launcher.app.core.remote

import java.nio.file.Files

import ru.cyvovik.launcher.model.dto.OSInfoDto
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto
import ru.cyvovik.launcher.model.flow.ProfilePathResolver

class PartFilesCollector(
    private val pathProvider: ProfilePathResolver,
    private val filesByType: Map<ProfileManifestPartTypeDto, @JvmSuppressWildcards List<String>>,
    private val osInfo: OSInfoDto
) : Function1<
        ProfileManifestPartTypeDto,
        @ParameterName(name = "p1")
        Pair<@ParameterName(name = "partType") ProfileManifestPartTypeDto,
                @ParameterName(name = "fileEntries") @JvmSuppressWildcards List<ProfileManifestEntryDto>>
        > {

    override fun invoke(
        type: ProfileManifestPartTypeDto
    ): Pair<ProfileManifestPartTypeDto, List<ProfileManifestEntryDto>> {
        val partPath = pathProvider.getPath(type)
        val partFiles = filesByType[type].orEmpty()
        // createDirectories returns the path even if the directory already exists, so a missing
        // part is walked as empty rather than failing.
        val target = Files.createDirectories(partPath)

        val manifestEntries = Files.walk(target)
            .toList()
            .parallelStream()
            .filter(PredicateAdapter(RegularFileFilter()))
            .map(FunctionAdapter(RelativePathMapper(partPath)))
            .filter(PredicateAdapter(OsPathFilter(partFiles, osInfo)))
            .map(FunctionAdapter(ManifestEntryBuilder))
            .toList()

        return type to manifestEntries
    }
}
