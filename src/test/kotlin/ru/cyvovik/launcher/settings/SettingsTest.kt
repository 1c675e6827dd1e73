/*
 * Renders the settings screen, toggles the third box, sets the memory to 3 GiB, polls
 * settings.json until both are saved, then checks that Log out navigates to login and clears the
 * token in the session and on disk. A separate test checks that KeyframeInterpolator returns each
 * stop's colour at and beyond the ends of its range.
 */
package ru.cyvovik.launcher.settings

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import kotlin.io.path.inputStream
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlinx.coroutines.runBlocking
import oshi.SystemInfo
import ru.cyvovik.launcher.core.data.platform.storage.appDataDir
import ru.cyvovik.launcher.inject.SettingsComponent
import ru.cyvovik.launcher.inject.SettingsContract
import ru.cyvovik.launcher.inject.renderScreen
import ru.cyvovik.launcher.launcherKoin
import ru.cyvovik.launcher.network.model.ClientSession
import ru.cyvovik.launcher.network.session.ClientSettingsSerializer
import ru.cyvovik.launcher.ui.resources.KeyframeInterpolator
import ru.cyvovik.launcher.ui.theme.LauncherTheme

@OptIn(ExperimentalTestApi::class)
class SettingsTest {
    private val koin = launcherKoin()

    /**
     * Decodes settings.json afresh on each call; it throws while the file is missing or only
     * partly written.
     */
    private fun stored() = runBlocking {
        appDataDir().resolve("settings.json").inputStream().use { ClientSettingsSerializer().readFrom(it) }
    }

    @Test
    fun aToggledBoxAndTheMemoryAreSavedAndLogoutLeadsToLogin() = runComposeUiTest {
        val session = koin.get<ClientSession>()
        runBlocking { session.login("token", true) }
        val outputs = mutableListOf<SettingsContract.Navigation>()
        val component = SettingsComponent(DefaultComponentContext(LifecycleRegistry())) { outputs += it }
        setContent { LauncherTheme { component.renderScreen() } }
        // The installed memory shown is the total physical memory reported by OSHI.
        assertEquals(SystemInfo().hardware.memory.total, component.state.value.installedMemoryBytes)

        // The third box is the script engine's.
        onAllNodes(isToggleable())[2].performClick()
        // 3L shl 30 is 3,221,225,472 bytes.
        val memory = 3L shl 30
        component.onEvent(SettingsContract.Intent.UpdateSettings(component.state.value.gameSettings.copy(maxMemoryBytes = memory)))
        // The file is written in the background: until then it may be missing or half written.
        waitUntil(timeoutMillis = 5_000) {
            runCatching { stored().gameSettings.run { isNashornEnabled && maxMemoryBytes == memory } }.getOrDefault(false)
        }

        onNodeWithText("Log out").performClick()
        waitUntil(timeoutMillis = 5_000) { outputs.isNotEmpty() }
        assertEquals(listOf<SettingsContract.Navigation>(SettingsContract.Navigation.NavigateToLogin), outputs)
        assertNull(session.getToken())
        assertNull(stored().authToken)
    }

    @Test
    fun tickColoursRunThroughTheStopsFromFirstToLast() {
        // Stops at 0.5, 0.75 and 1. An input of 0 lies below the first stop and gets Black, 1 gets
        // White, and 0.75 hits the middle stop exactly and gets Gray.
        val gradient = KeyframeInterpolator(listOf(0.5f to Color.Black, 0.75f to Color.Gray, 1f to Color.White))
        assertEquals(Color.Black, gradient.interpolate(0f))
        assertEquals(Color.White, gradient.interpolate(1f))
        assertEquals(Color.Gray, gradient.interpolate(0.75f))
    }
}
