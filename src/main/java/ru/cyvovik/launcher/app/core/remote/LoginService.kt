package ru.cyvovik.launcher.app.core.remote

import java.io.File
import java.nio.file.Files
import kotlin.io.path.createParentDirectories
import kotlin.io.path.extension
import kotlin.io.path.writeBytes
import kotlinx.coroutines.coroutineScope
import org.slf4j.LoggerFactory
import ru.cyvovik.launcher.core.data.platform.storage.PartPaths
import ru.cyvovik.launcher.core.data.repository.WindowController
import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.OSInfoDto
import ru.cyvovik.launcher.model.dto.ProfileManifestDto
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto
import ru.cyvovik.launcher.model.enums.OS
import ru.cyvovik.launcher.model.flow.ProfilePathResolver
import ru.cyvovik.launcher.model.osinfo.currentOsInfo
import ru.cyvovik.launcher.network.model.ClientSession
import ru.cyvovik.launcher.network.model.SettingsRepository

/**
 * The game files of the profiles on this machine: each downloaded entry is written into its part's
 * folder, the folders are scanned into the local manifest, and the game is started from them with
 * its output in [logger].
 */
class LoginService(
    private val settings: SettingsRepository,
    private val session: ClientSession,
    private val window: WindowController,
) : ProfileRepository {
    val logger = GameLog(LoggerFactory.getLogger("game"))
    val pathProvider: ProfilePathResolver = PartPaths

    /**
     * Runs the Java part's java with the memory from the settings, the profile's arguments and
     * environment, the session as the access token and the host to join. The window is hidden
     * until the game exits.
     */
    override suspend fun launchGame(profile: GameProfileDto, accessToken: String, host: String) {
        val gameDir = pathProvider.getPath(ProfileManifestPartTypeDto.Game(profile.name))
        val javaDir = pathProvider.getPath(ProfileManifestPartTypeDto.Java(profile.javaVersion, OSInfoDto.currentOsInfo()))
        val java = javaDir.resolve("bin").resolve(if (OS.current() == OS.WINDOWS) "java.exe" else "java")
        // Downloaded files carry no permissions, so the Java part's launcher is made runnable here.
        java.toFile().setExecutable(true)
        val classpath = Files.list(gameDir).use { files ->
            files.filter { it.extension == "jar" }.map { it.toString() }.toList()
        }
        val memoryMegabytes = settings.getSettings().value.gameSettings.maxMemoryBytes / (1024 * 1024)
        val args = listOf(java.toString(), "-Xmx${memoryMegabytes}M") + profile.jvmArgs +
            listOf("-cp", classpath.joinToString(File.pathSeparator), profile.mainClass) + profile.minecraftArgs +
            listOf(
                "--username", session.getClientInfo()?.userName?.value.orEmpty(), "--accessToken", accessToken,
                "--server", host, "--port", profile.autoJoinPort.toString(),
            )
        logger.lines.value = emptyList()
        window.visible.value = false
        try {
            coroutineScope { ProcessRunner(args, accessToken, this@LoginService, gameDir, profile.environment).run(this) }
        } finally {
            window.visible.value = true
        }
    }

    /** Scans the profile's parts on disk into the local manifest. */
    override suspend fun scanBaseDir(profile: GameProfileDto): ProfileManifestDto =
        ManifestBuilder(profile, this).build()

    override fun writeManifestPart(type: ProfileManifestPartTypeDto, entry: ProfileManifestEntryDto, data: ByteArray) {
        val file = pathProvider.getPath(type).resolve(entry.path)
        file.createParentDirectories()
        file.writeBytes(data)
    }

    /** Keeps the manifest that the files now match in the profile, under this machine's OS. */
    override fun saveManifest(profile: GameProfileDto, manifest: ProfileManifestDto) {
        profile.manifests = profile.manifests + (OSInfoDto.currentOsInfo() to manifest)
    }
}
