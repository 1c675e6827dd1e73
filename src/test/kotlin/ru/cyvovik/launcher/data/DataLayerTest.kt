/*
 * Calls the data-layer services from Koin directly against the test server. It covers login
 * results, request logging, the installer download, the manifest diff, downloading one part entry,
 * settings persistence and the game process runner. Helpers fetch the "survival" profile and copy
 * the server's own files for it into the local game and Java folders, so that a scan finds them
 * matching. The tests share one data folder and delete or overwrite survival's folders, so each
 * test that needs a known state sets it up itself.
 */
package ru.cyvovik.launcher.data

import java.io.StringWriter
import java.nio.file.Path
import kotlin.io.path.Path
import kotlin.io.path.copyToRecursively
import kotlin.io.path.createDirectories
import kotlin.io.path.deleteRecursively
import kotlin.io.path.exists
import kotlin.io.path.inputStream
import kotlin.io.path.readBytes
import kotlin.io.path.writeText
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFails
import kotlin.test.assertFalse
import kotlin.test.assertIs
import kotlin.test.assertTrue
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.apache.log4j.Logger
import org.apache.log4j.SimpleLayout
import org.apache.log4j.WriterAppender
import ru.cyvovik.launcher.app.core.profile.ProfileFetcher
import ru.cyvovik.launcher.app.core.remote.FileApi
import ru.cyvovik.launcher.app.core.remote.GameApi
import ru.cyvovik.launcher.app.core.remote.ProcessRunner
import ru.cyvovik.launcher.app.core.remote.ProfileRepository
import ru.cyvovik.launcher.app.core.remote.LoginService
import ru.cyvovik.launcher.client.repository.InstallerStorage
import ru.cyvovik.launcher.client.repository.LauncherUpdateDownloader
import ru.cyvovik.launcher.core.data.platform.storage.PartPaths
import ru.cyvovik.launcher.core.data.platform.storage.appDataDir
import ru.cyvovik.launcher.launcherKoin
import ru.cyvovik.launcher.model.dto.Discord2FaResult
import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.GameSettingsDto
import ru.cyvovik.launcher.model.dto.OSInfoDto
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto
import ru.cyvovik.launcher.model.dto.installer.LauncherVersionDto
import ru.cyvovik.launcher.model.osinfo.currentOsInfo
import ru.cyvovik.launcher.network.model.ClientSession
import ru.cyvovik.launcher.network.model.SettingsRepository
import ru.cyvovik.launcher.network.session.ClientSettingsSerializer

@OptIn(kotlin.io.path.ExperimentalPathApi::class)
class DataLayerTest {
    private val koin = launcherKoin()
    /**
     * The folder the server serves its files from, given by the "stub.data" system property. Its
     * files serve as the expected content.
     */
    private val stubData = Path(System.getProperty("stub.data"))

    /**
     * single throws if the server lists no profile named "survival" or more than one.
     */
    private fun survival(): GameProfileDto =
        runBlocking { koin.get<GameApi>().fetchProfiles() }.single { it.name == "survival" }

    /**
     * Wipes the game and Java part folders for the profile. It then copies the server's game files
     * and the Java build for the current OS into them, so the local copy matches the server.
     */
    private fun copyServerFilesHere(profile: GameProfileDto) {
        val game = PartPaths.getPath(ProfileManifestPartTypeDto.Game(profile.name))
        val java = PartPaths.getPath(ProfileManifestPartTypeDto.Java(profile.javaVersion, OSInfoDto.currentOsInfo()))
        for (dir in listOf(game, java)) dir.deleteRecursively()
        stubData.resolve("profiles/survival/game").copyToRecursively(game.createDirectories(), followLinks = false, overwrite = true)
        stubData.resolve("java/17/${OSInfoDto.currentOsInfo().type.value}").copyToRecursively(java.createDirectories(), followLinks = false, overwrite = true)
    }

    /**
     * alice gets a success with her client info, a wrong password gets Failure, and bob gets
     * TwoFactorCodeNeeded with no token.
     */
    @Test
    fun logInSucceedsRefusesAWrongPasswordAndAsksForACode(): Unit = runBlocking {
        val auth = koin.get<FileApi>()
        val success = assertIs<Discord2FaResult.Discord2FaSuccess>(auth.login("alice", "alice-pass"))
        assertEquals("Alice", success.clientInfo.userName.value)
        assertEquals(Discord2FaResult.Failure, auth.login("alice", "wrong"))
        assertEquals(Discord2FaResult.TwoFactorCodeNeeded, auth.login("bob", "bob-pass"))
    }

    /**
     * Adds a log4j appender to the root logger for one login and one authorized profile fetch. It
     * then checks that requests were logged while neither the password nor the token was.
     */
    @Test
    fun requestLogsHoldNeitherThePasswordNorTheSessionToken(): Unit = runBlocking {
        val logged = StringWriter()
        val appender = WriterAppender(SimpleLayout(), logged)
        val session = koin.get<ClientSession>()
        Logger.getRootLogger().addAppender(appender)
        val token = try {
            val success = assertIs<Discord2FaResult.Discord2FaSuccess>(koin.get<FileApi>().login("alice", "alice-pass"))
            // Makes the following fetch run with the session token set, so the token could reach
            // the captured log.
            session.login(success.token, false)
            koin.get<GameApi>().fetchProfiles()
            success.token
        } finally {
            // Runs even if an assertion fails, so later tests neither keep writing into this
            // writer nor stay logged in.
            Logger.getRootLogger().removeAppender(appender)
            session.logout()
        }
        assertTrue(logged.toString().contains("REQUEST"))
        assertFalse(logged.toString().contains("alice-pass"))
        assertFalse(logged.toString().contains(token))
    }

    /**
     * No installer for version 9.9.9 exists on the server, so collecting the download flow throws.
     * Afterwards the storage must not report that installer as present.
     */
    @Test
    fun anInstallerThatTheServerDoesNotHaveIsNotSaved(): Unit = runBlocking {
        val version = LauncherVersionDto.parse("9.9.9")
        assertFails { LauncherUpdateDownloader(koin.get(), InstallerStorage()).downloadInstaller(version).toList() }
        assertFalse(InstallerStorage().hasInstaller(version))
    }

    /**
     * Right after the copy, loadProfile returns an empty parts map, so there is nothing to fetch.
     */
    @Test
    fun manifestDiffIsEmptyWhenFilesMatchAndListsWhatDiffers(): Unit = runBlocking {
        val fetcher = koin.get<ProfileFetcher>()
        val profile = survival()
        copyServerFilesHere(profile)
        val game = PartPaths.getPath(ProfileManifestPartTypeDto.Game(profile.name))

        assertEquals(emptyMap(), fetcher.loadProfile(profile).getOrThrow().parts)
        // The manifest that the files match is kept in the profile.
        assertTrue(profile.manifests.containsKey(OSInfoDto.currentOsInfo()))

        // A changed file is fetched again; a changed editable file is not, a missing one is.
        game.resolve("mods/stand-in-mod.toml").writeText("changed")
        game.resolve("options.txt").writeText("changed")
        val changed = fetcher.loadProfile(profile).getOrThrow().parts
        // The Game("survival") key must be present; the list shows the changed mod as the only
        // entry.
        assertEquals(listOf("mods/stand-in-mod.toml"), changed[ProfileManifestPartTypeDto.Game("survival")]!!.map { it.path })
        game.resolve("options.txt").toFile().delete()
        val missing = fetcher.loadProfile(profile).getOrThrow().parts
        // flatten gathers the entries of every part; the Java part adds none, since its files
        // still match.
        assertEquals(setOf("mods/stand-in-mod.toml", "options.txt"), missing.values.flatten().map { it.path }.toSet())
    }

    /**
     * Deletes the game folder and downloads one manifest entry. It then checks that the file is
     * written under the game part path and that scanBaseDir reads it back as an entry equal to the
     * manifest's.
     */
    @Test
    fun downloadedEntryLandsWhereTheScanAndTheLaunchLook(): Unit = runBlocking {
        val profile = survival()
        val game = PartPaths.getPath(ProfileManifestPartTypeDto.Game(profile.name))
        game.deleteRecursively()
        val remote = koin.get<GameApi>().fetchManifest(profile.name, OSInfoDto.currentOsInfo())
        val part = ProfileManifestPartTypeDto.Game(profile.name)
        val entry = remote.parts.getValue(part).single { it.path == "mods/stand-in-mod.toml" }

        val progress = koin.get<GameApi>().openPartStream(profile, part, entry).toList()
        // The stream's final value equals the entry's size in bytes.
        assertEquals(entry.sizeBytes, progress.last())
        assertTrue(stubData.resolve("profiles/survival/game/mods/stand-in-mod.toml").readBytes()
            .contentEquals(game.resolve(entry.path).readBytes()))
        val local = koin.get<ProfileRepository>().scanBaseDir(profile)
        // Being the only entry, it shows that nothing else was written into the game part.
        assertEquals(listOf(entry), local.parts.getValue(part))
    }

    /**
     * 3L shl 30 is 3,221,225,472 bytes. The settings flow is awaited until it carries the new game
     * settings, then settings.json is decoded with the same serializer to check the game settings
     * and the token.
     */
    @Test
    fun settingsAreWrittenToSettingsJsonAndReadBack(): Unit = runBlocking {
        val settings = koin.get<SettingsRepository>()
        val gameSettings = GameSettingsDto(isDebugEnabled = true, isFullScreenEnabled = false, maxMemoryBytes = 3L shl 30)
        settings.setGameSettings(gameSettings)
        settings.setLogin("token")

        assertEquals(gameSettings, settings.getSettings().first { it.gameSettings == gameSettings }.gameSettings)
        val stored = appDataDir().resolve("settings.json").inputStream().use { ClientSettingsSerializer().readFrom(it) }
        assertEquals(gameSettings, stored.gameSettings)
        assertEquals("token", stored.authToken)
    }

    /**
     * Writes a one-file Java program that the java launcher runs from source. The program prints
     * "started" with its argument, then sleeps 60 s. ProcessRunner gets "s3cret" both as that
     * argument and as the text to mask.
     */
    @Test
    fun gameProcessLogsItsOutputMasksTheSecretAndEndsWhenAJarChanges(): Unit = runBlocking {
        // The ProfileRepository from Koin is cast to LoginService to reach its logger; the cast
        // throws if the binding has another type.
        val service = koin.get<ProfileRepository>() as LoginService
        val dir = appDataDir().resolve("process-test").createDirectories()
        dir.resolve("Game.java").writeText(
            "class Game { public static void main(String[] a) throws Exception {" +
                " System.out.println(\"started \" + a[0]); Thread.sleep(60000); } }"
        )
        val java = Path(System.getProperty("java.home"), "bin", "java").toString()
        // Clears earlier lines so that output from other runs cannot satisfy the wait below.
        service.logger.lines.value = emptyList()

        // coroutineScope returns only after the runner finishes. The process must therefore end
        // within 30 s, well before its 60 s sleep is over.
        withTimeout(30_000) {
            coroutineScope {
                launch { ProcessRunner(listOf(java, "Game.java", "s3cret"), "s3cret", service, dir).run(this) }
                service.logger.lines.first { lines -> lines.any { it == "From process: started s3cret" } }
                // Written only after the program has printed its line, so the change happens while
                // the process is running.
                dir.resolve("mod.jar").writeText("new")
            }
        }
        val lines = service.logger.lines.value
        assertTrue(lines.any { it.startsWith("Process args:") && it.contains("[MASKED]") && !it.contains("s3cret") })
        // A non-zero exit code shows that the process was ended rather than allowed to finish its
        // sleep.
        assertTrue(lines.any { it.startsWith("Process exit code:") && it != "Process exit code: 0" })
        assertTrue(dir.resolve("mod.jar").exists())
    }
}
