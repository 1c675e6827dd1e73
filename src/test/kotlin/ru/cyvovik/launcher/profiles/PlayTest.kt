/*
 * Runs the profile list, the download and the launch as alice. Each test first logs in through the
 * API and stores the session. One test renders the list and checks that Play asks for an update
 * once survival's game folder is deleted. Another lets the download component fetch the outdated
 * files, then lets the launch component run the game and checks its logged arguments, its output
 * and the window's visibility. A third checks that logging out from the list clears the session
 * and the stored token.
 */
package ru.cyvovik.launcher.profiles

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertWidthIsAtLeast
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import kotlin.io.path.deleteRecursively
import kotlin.io.path.fileSize
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import ru.cyvovik.launcher.app.core.remote.FileApi
import ru.cyvovik.launcher.core.data.platform.storage.PartPaths
import ru.cyvovik.launcher.core.data.repository.WindowController
import ru.cyvovik.launcher.di.provider.LauncherComponent
import ru.cyvovik.launcher.di.provider.LauncherContract
import ru.cyvovik.launcher.di.provider.ProfilesListScreen
import ru.cyvovik.launcher.download.DownloadComponent
import ru.cyvovik.launcher.download.LaunchGameRoutes
import ru.cyvovik.launcher.launcherKoin
import ru.cyvovik.launcher.model.dto.ClientInfoDto
import ru.cyvovik.launcher.model.dto.Discord2FaResult
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto
import ru.cyvovik.launcher.network.model.ClientSession
import ru.cyvovik.launcher.network.model.SettingsRepository
import ru.cyvovik.launcher.presentation.components.launch.DefaultLaunchGameComponent
import ru.cyvovik.launcher.presentation.components.launch.LaunchGameComponent
import ru.cyvovik.launcher.ui.theme.LauncherTheme

/** The profile list, the download and the launch, against the stand-in server and game. */
@OptIn(ExperimentalTestApi::class, kotlin.io.path.ExperimentalPathApi::class)
class PlayTest {
    private val koin = launcherKoin()
    private val session = koin.get<ClientSession>()
    private fun context() = DefaultComponentContext(LifecycleRegistry())

    /**
     * Logs in without any screen and stores the token with true along with the client info, so
     * that components find a signed-in user. The cast throws if alice is not let straight in.
     */
    private fun logIn(): ClientInfoDto = runBlocking {
        val result = koin.get<FileApi>().login("alice", "alice-pass") as Discord2FaResult.Discord2FaSuccess
        session.login(result.token, true)
        session.saveClientInfo(result.clientInfo)
        result.clientInfo
    }

    @Test
    fun listShowsTheProfilesAndPlayOnOutdatedFilesAsksForTheUpdate() = runComposeUiTest {
        val client = logIn()
        // With the game folder gone, the manifest check finds its files missing, so Play cannot
        // launch straight away.
        PartPaths.getPath(ProfileManifestPartTypeDto.Game("survival")).deleteRecursively()
        val outputs = mutableListOf<LauncherContract.Output>()
        val component = LauncherComponent(context(), client) { outputs += it }
        setContent { LauncherTheme { ProfilesListScreen(component) } }

        onNodeWithText("Hello, Alice!").assertExists()
        onNodeWithText("100 coins").assertExists()
        // The list starts on its middle profile; a card has the width of its artwork.
        waitUntil(timeoutMillis = 5_000) { onAllNodesWithText("Survival").fetchSemanticsNodes().isNotEmpty() }
        onNodeWithText("Survival").assertWidthIsAtLeast(40.dp)

        // Play emits UpdateRequired with the profile and the manifest of files to fetch. That
        // manifest includes options.txt, since the whole folder was deleted.
        onNodeWithText("Play").performClick()
        waitUntil(timeoutMillis = 10_000) { outputs.isNotEmpty() }
        val update = outputs.single() as LauncherContract.Output.UpdateRequired
        assertEquals("survival", update.profile.name)
        assertTrue("options.txt" in update.manifest.parts.getValue(ProfileManifestPartTypeDto.Game("survival")).map { it.path })
    }

    @Test
    fun downloadWritesEveryFileWithItsProgressThenLaunchesAndLogsTheGame(): Unit = runBlocking {
        val client = logIn()
        // 1536L shl 20 is 1,610,612,736 bytes, which shows up below as "-Xmx1536M" in the process
        // arguments.
        koin.get<SettingsRepository>().setGameSettings(
            koin.get<SettingsRepository>().getSettings().value.gameSettings.copy(maxMemoryBytes = 1536L shl 20)
        )
        val game = ProfileManifestPartTypeDto.Game("survival")
        PartPaths.getPath(game).deleteRecursively()
        val profile = koin.get<ru.cyvovik.launcher.app.core.remote.GameApi>().fetchProfiles().single { it.name == "survival" }
        // The manifest of what is missing or differs locally; the download below fetches exactly
        // these entries.
        val outdated = koin.get<ru.cyvovik.launcher.app.core.profile.ProfileFetcher>().loadProfile(profile).getOrThrow()

        val navigations = mutableListOf<LaunchGameRoutes.LaunchNavigation>()
        // No event is sent: the component starts downloading as soon as it is created, and
        // navigates when it is done.
        val download = DownloadComponent(context(), profile, outdated) { navigations += it }
        withTimeout(20_000) { while (navigations.isEmpty()) kotlinx.coroutines.delay(50) }
        assertEquals(LaunchGameRoutes.LaunchNavigation.NavigateToLaunchGame(profile), navigations.single())
        val state = download.state.value
        // Once finished, the downloaded byte count has reached the total.
        assertEquals(state.totalSizeBytes, state.downloadedSizeBytes)
        // Each fetched file must have its manifest size on disk and a "Downloading" line in the
        // log.
        for ((part, entries) in outdated.parts) for (entry in entries) {
            assertEquals(entry.sizeBytes, PartPaths.getPath(part).resolve(entry.path).fileSize())
            assertTrue("Downloading ${entry.path}..." in state.logs)
        }

        val window = koin.get<WindowController>().visible
        val windowStates = mutableListOf<Boolean>()
        // Collects the window's visibility on another dispatcher while the game runs. This child
        // of runBlocking never ends by itself, so it is cancelled below.
        val watcher = launch(Dispatchers.Default) { window.collect { windowStates += it } }
        val outputs = mutableListOf<LaunchGameComponent.Output>()
        val launch = DefaultLaunchGameComponent(context(), profile) { outputs += it }
        // The launch component starts the game when it is created. This waits up to 30 s for the
        // exit code line and keeps the log it belongs to.
        val logs = withTimeout(30_000) { launch.state.first { s -> s.logs.any { it.startsWith("Process exit code") } }.logs }
        val args = logs.single { it.startsWith("Process args:") }
        assertTrue("-Xmx1536M" in args && "--server localhost --port 25565" in args && "--username Alice" in args, args)
        // The real session token must appear only as "[MASKED]".
        assertTrue("--accessToken [MASKED]" in args && session.getToken()!! !in args, args)
        assertTrue("From process: Joining server localhost:25565" in logs, logs.toString())
        assertEquals("Process exit code: 0", logs.last())
        // Hidden while the game ran, shown again after it.
        withTimeout(5_000) { window.first { it } }
        watcher.cancel()
        // A recorded false shows that the window was hidden at some point while the game ran.
        assertTrue(false in windowStates)
        // The launch component emitted nothing, so it did not navigate away by itself.
        assertEquals(emptyList(), outputs)
    }

    /**
     * Logout emits LoggedOut and clears the session's token and client info, as well as the token
     * in the stored settings.
     */
    @Test
    fun logoutFromTheListClearsTheSession(): Unit = runBlocking {
        val client = logIn()
        val outputs = mutableListOf<LauncherContract.Output>()
        val component = LauncherComponent(context(), client) { outputs += it }
        component.onEvent(LauncherContract.Intent.Logout)
        withTimeout(5_000) { while (outputs.isEmpty()) kotlinx.coroutines.delay(50) }
        assertEquals(LauncherContract.Output.LoggedOut, outputs.single())
        assertNull(session.getToken())
        assertNull(session.getClientInfo())
        assertNull(koin.get<SettingsRepository>().getSettings().value.authToken)
    }
}
