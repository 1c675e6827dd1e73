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
    override fun invoke(p1: Pair<Path, Path>): Boolean {
        val pathParts = p1.second
        if(excludedNames.isEmpty()) return true
        
        val pathnames = pathParts.toList()
        // Example: "natives/linux/a.so" under excluded "natives" is kept only if fromName("linux")
        // equals the current OS.
        val filename = pathnames.getOrNull(0)?.name ?: return true
        if(excludedNames.none { it == filename }) return true
        
        // A file whose relative path is only the listed name itself is kept.
        val osName = pathnames.getOrNull(1)?.name ?: return true
        
        return OSInfoDto.parseOsInfo(osName) == os
    }
}
