/*
 * Turns a pair of absolute file path and path relative to its part root into a manifest entry,
 * hashing the file's bytes with MD5 as lowercase hex.
 */
package ru.cyvovik.launcher.network.model

import java.nio.file.Files
import java.nio.file.Path
import java.security.MessageDigest
import kotlin.io.path.inputStream
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto

object ManifestEntryHasher : (Pair<Path, Path>) -> ProfileManifestEntryDto {
    override fun invoke(paths: Pair<Path, Path>): ProfileManifestEntryDto = paths.toManifestEntry()

    @OptIn(ExperimentalStdlibApi::class)
    private fun Pair<Path, Path>.toManifestEntry(): ProfileManifestEntryDto{
        // Only first is read from disk; second only names the entry.
        val path = first
        val relativePath = second
        // Reading in 1024-byte chunks keeps memory flat however large the file is.
        val hash = path.inputStream().use { inputStream ->
            val digest = MessageDigest.getInstance("MD5")
            val buffer = ByteArray(1024)
            var bytesRead = inputStream.read(buffer, 0, buffer.size)
            // read returns -1 only at end of stream, which ends the loop.
            while (bytesRead >= 0) {
                digest.update(buffer, 0, bytesRead)
                bytesRead = inputStream.read(buffer, 0, buffer.size)
            }
            digest.digest()
        }.toHexString()
        // Backslashes become forward slashes so relative paths read the same on every OS, and the
        // size comes from a separate Files.size call after hashing.
        return ProfileManifestEntryDto(
            path = relativePath.toString().replace('\\', '/'),
            hash = hash,
            sizeBytes = Files.size(path)
        )
    }
}
