/*
 * Decides whether a relative file path stays in a manifest. The path is taken from the second item
 * of a pair and checked against a list of top-level directory names and the current OS.
 */
package ru.cyvovik.launcher.app.core.remote

import java.nio.file.Path

import kotlin.io.path.name

import ru.cyvovik.launcher.model.dto.OSInfoDto
import ru.cyvovik.launcher.model.osinfo.parseOsInfo

class OsPathFilter(private val allowedNames: List<String>, private val osInfo: OSInfoDto) :
    Function1<Pair<*, @ParameterName(name = "relativeFilePath") Path>, Boolean> {
    override fun invoke(pair: Pair<*, Path>): Boolean {
        val relativePath = pair.second
        if (allowedNames.isEmpty()) {
            return true
        }

        // Paths under a listed top-level directory are kept only when their second segment names the current OS.
        val parts = relativePath.toList()
        val first = parts.getOrNull(0) ?: return true
        if (first.name !in allowedNames) {
            return true
        }

        // A path that stops at the listed directory itself, with no OS segment below it, is kept.
        val os = parts.getOrNull(1) ?: return true
        return OSInfoDto.Companion.parseOsInfo(os.name) == osInfo
    }
}
