package ru.cyvovik.launcher.network.model

import java.nio.file.Path
import kotlin.io.path.name
import ru.cyvovik.launcher.model.dto.OSInfoDto
import ru.cyvovik.launcher.model.osinfo.parseOsInfo

class OsPathFilter(
    private val excludedNames: List<String>,
    private val os: OSInfoDto
) : (Pair<Path, Path>) -> Boolean {
    // Entries under a listed top-level directory are kept only when the next segment names the current OS
    override fun invoke(paths: Pair<Path, Path>): Boolean {
        val relativePath = paths.second
        if(excludedNames.isEmpty()) return true
        
        val segments = relativePath.toList()
        // Example: "natives/linux/a.so" under excluded "natives" is kept only if parseOsInfo("linux")
        // equals the current OS.
        val topLevelName = segments.getOrNull(0)?.name ?: return true
        if(excludedNames.none { it == topLevelName }) return true
        
        // A file whose relative path is only the listed name itself is kept.
        val osName = segments.getOrNull(1)?.name ?: return true
        
        return OSInfoDto.parseOsInfo(osName) == os
    }
}
