/*
 * Turns a pair of paths into a manifest entry. The first path is read in 1024-byte chunks to build
 * an MD5 digest, and the second becomes the entry's path. Because it is a function object, it can
 * be passed directly to map over file pairs.
 */
package ru.cyvovik.launcher.app.core.remote

import java.nio.file.Files
import java.nio.file.Path
import java.security.MessageDigest
import kotlin.Pair
import kotlin.io.use
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto

object ManifestEntryBuilder : (Pair<Path, Path>) -> ProfileManifestEntryDto {
    // Hashes the file at the first path with MD5; the second path becomes the entry's relative path.
    @OptIn(ExperimentalStdlibApi::class)
    private fun createManifestEntry(path: Pair<Path, Path>): ProfileManifestEntryDto {
        val file = path.first
        val relativePath = path.second
        val messageDigest = MessageDigest.getInstance("MD5")
        // read returns -1 only at end of stream, which ends the loop; use closes the stream even
        // if reading throws.
        Files.newInputStream(file).use { inputStream ->
            val buffer = ByteArray(1024)
            var read = inputStream.read(buffer, 0, buffer.size)
            while (read >= 0) {
                messageDigest.update(buffer, 0, read)
                read = inputStream.read(buffer, 0, buffer.size)
            }
        }
        val digest = messageDigest.digest()
        // The 16-byte MD5 digest becomes a 32-character hex string.
        val hash = digest.toHexString()
        // Backslashes become forward slashes, so libs\a.jar is stored as libs/a.jar.
        return ProfileManifestEntryDto(
            relativePath.toString().replace('\\', '/'),
            hash,
            Files.size(file)
        )
    }

    override fun invoke(path: Pair<Path, Path>): ProfileManifestEntryDto {
        return createManifestEntry(path)
    }
}
