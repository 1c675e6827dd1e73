/*
 * Saves downloaded launcher installers as version-named .exe files under the app data directory,
 * reports whether one exists, and starts one. A save for a version whose file already exists
 * fails, so hasInstaller belongs before saveInstaller.
 */
package ru.cyvovik.launcher.client.repository

import java.nio.file.Files
import java.nio.file.Path
import kotlin.io.path.createParentDirectories
import kotlin.system.exitProcess
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.cyvovik.launcher.core.data.platform.storage.appDataDir
import ru.cyvovik.launcher.model.dto.installer.LauncherVersionDto

class InstallerStorage : LauncherVersionApi {

    private val installersDir: Path = appDataDir()
        .resolve("installers")

    /**
     * The file name comes from the version's toString, so distinct versions need distinct string
     * forms.
     */
    private fun installerPath(version: LauncherVersionDto): Path =
        installersDir.resolve("$version.exe")

    override fun hasInstaller(version: LauncherVersionDto): Boolean {
        return Files.exists(installerPath(version))
    }

    override suspend fun saveInstaller(version: LauncherVersionDto, bytes: ByteArray) {
        withContext(Dispatchers.IO) {
            val path = installerPath(version)
            path.createParentDirectories()
            // createFile throws FileAlreadyExistsException when the file is present, so an
            // existing installer is never overwritten.
            Files.createFile(path)
            Files.write(path, bytes)
        }
    }

    // Starts the saved installer and exits the launcher after a short pause.
    override suspend fun runInstaller(version: LauncherVersionDto) {
        withContext(Dispatchers.IO) {
            ProcessBuilder(
                installerPath(version).toAbsolutePath().toString()
            ).start()
            delay(0.5.toDuration(DurationUnit.SECONDS))
            // exitProcess ends the JVM, so this function never returns normally to its caller.
            exitProcess(0)
        }
    }
}
