package ru.cyvovik.launcher.core.data.platform.storage

import java.nio.file.Path
import kotlin.io.path.Path
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto
import ru.cyvovik.launcher.model.flow.ProfilePathResolver
import ru.cyvovik.launcher.model.osinfo.format
import ru.cyvovik.launcher.model.util.format.formatVersion

/**
 * The launcher's data folder under the user's home: the lock file, settings.json and the files of
 * every manifest part.
 */
fun appDataDir(): Path = Path(System.getProperty("user.home"), ".launcher")

/**
 * Where each manifest part lives on disk: a profile's game files under profiles/<name>, a Java
 * part under java/<version>/<os-arch>. The local scan, the download and the launch all use it.
 */
object PartPaths : ProfilePathResolver {
    override fun getPath(profileManifestPartType: ProfileManifestPartTypeDto): Path =
        when (profileManifestPartType) {
            is ProfileManifestPartTypeDto.Game ->
                appDataDir().resolve("profiles").resolve(profileManifestPartType.profileName)

            is ProfileManifestPartTypeDto.Java ->
                appDataDir().resolve("java").resolve(formatVersion(profileManifestPartType.version))
                    .resolve(profileManifestPartType.osInfo.format())
        }
}
