/*
 * Drives the root component through its child screens as a user would. Each test builds a root
 * from the client info that the real start loads, polls until the top child has the wanted config
 * type, and sends events to that child's component on the main thread. The first test checks that
 * the first screen depends on whether a session was remembered. The second walks the login, the
 * two code screens, the list, the settings, the download and the launch, then logs out. Koin and
 * the server come from launcherKoin, so files written by one test stay on disk for the others in
 * this class.
 */
package ru.cyvovik.launcher.app

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import kotlin.io.path.deleteRecursively
import kotlin.reflect.KClass
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertIs
import kotlin.test.assertNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import ru.cyvovik.launcher.app.components.root.ChildConfig
import ru.cyvovik.launcher.app.components.root.RootComponent
import ru.cyvovik.launcher.core.data.platform.storage.PartPaths
import ru.cyvovik.launcher.di.provider.LauncherContract
import ru.cyvovik.launcher.inject.SettingsContract
import ru.cyvovik.launcher.launcherKoin
import ru.cyvovik.launcher.login.LoginContract
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto
import ru.cyvovik.launcher.network.model.ClientSession
import ru.cyvovik.launcher.presentation.components.discord.DiscordAuthComponent
import ru.cyvovik.launcher.presentation.components.google.GoogleAuthComponent
import ru.cyvovik.launcher.presentation.components.launch.LaunchGameComponent

/** The start picks the first screen; the root leads through all seven configs. */
@OptIn(kotlin.io.path.ExperimentalPathApi::class)
class StartTest {
    /**
     * Shared by both tests; the data folder is wiped only when Koin first starts in this process.
     */
    private val koin = launcherKoin()
    /**
     * Read after the logout to check that the session no longer holds a token.
     */
    private val session = koin.get<ClientSession>()

    /**
     * Built on the main dispatcher, as the events are. When no client info is stored, the root
     * opens on the login form, as the first test checks.
     */
    private suspend fun root(): RootComponent = withContext(Dispatchers.Main) {
        RootComponent(DefaultComponentContext(LifecycleRegistry()), loadClientInfo(koin).clientInfo)
    }

    /**
     * Reads the instance of the top child of the current stack, so each call sees the latest
     * navigation.
     */
    private fun RootComponent.active() = state.value.childStack.value.active.instance

    /**
     * Polls every 50 ms until the top child has the given type. After 30 s withTimeout throws and
     * fails the test. It then returns the top child so the caller can cast it to that config.
     */
    private suspend fun RootComponent.awaitActive(type: KClass<out ChildConfig>): ChildConfig {
        withTimeout(30_000) { while (!type.isInstance(active())) delay(50) }
        return active()
    }

    /** Sends an event on the main thread, where the navigation runs. */
    private suspend fun main(block: () -> Unit) = withContext(Dispatchers.Main) { block() }

    /**
     * Does not wait for the login result; callers await whichever screen the answer leads to.
     */
    private suspend fun logIn(root: RootComponent, login: String, password: String, remember: Boolean = false) {
        val form = root.awaitActive(ChildConfig.LoginChild::class) as ChildConfig.LoginChild
        main {
            form.value.onEvent(LoginContract.Event.UsernameChanged(login))
            // Replaces the whole text instead of appending to it, so a form that already holds
            // text ends up with exactly this password.
            form.value.state.value.password.edit { replace(0, length, password) }
            if (remember) form.value.onEvent(LoginContract.Event.RememberMeChanged(true))
            form.value.onEvent(LoginContract.Event.Login)
        }
    }

    /**
     * The stored client info must be null at first. After a remembered login as alice, a second
     * root built from the reloaded info skips the form and opens on the list.
     */
    @Test
    fun startOpensOnLoginWithoutASessionAndOnTheListWithOne(): Unit = runBlocking {
        assertNull(loadClientInfo(koin).clientInfo)
        val first = root()
        assertIs<ChildConfig.LoginChild>(first.active())
        logIn(first, "alice", "alice-pass", remember = true)
        first.awaitActive(ChildConfig.ProfilesListChild::class)

        // The next start finds the remembered session.
        assertEquals("Alice", loadClientInfo(koin).clientInfo?.userName?.value)
        assertIs<ChildConfig.ProfilesListChild>(root().active())
    }

    /**
     * bob is sent to the code screen and carol to the Discord screen. Back on each returns to the
     * login form, so the test logs in again. The second code attempt with "123456" leads to the
     * list.
     */
    @Test
    fun navigationLeadsThroughTheSevenScreens(): Unit = runBlocking {
        // With the survival folder gone, Launch has to pass through the download screen, which the
        // test awaits before the launch screen.
        PartPaths.getPath(ProfileManifestPartTypeDto.Game("survival")).deleteRecursively()
        val root = root()
        logIn(root, "bob", "bob-pass")
        val code = root.awaitActive(ChildConfig.GoogleAuthChild::class) as ChildConfig.GoogleAuthChild
        main { code.value.onEvent(GoogleAuthComponent.Event.Back) }
        logIn(root, "carol", "carol-pass")
        val discord = root.awaitActive(ChildConfig.DiscordAuthChild::class) as ChildConfig.DiscordAuthChild
        main { discord.value.onEvent(DiscordAuthComponent.Event.Back) }
        logIn(root, "bob", "bob-pass")
        val code2 = root.awaitActive(ChildConfig.GoogleAuthChild::class) as ChildConfig.GoogleAuthChild
        main {
            code2.value.onEvent(GoogleAuthComponent.Event.CodeChanged("123456"))
            code2.value.onEvent(GoogleAuthComponent.Event.Submit)
        }

        var list = root.awaitActive(ChildConfig.ProfilesListChild::class) as ChildConfig.ProfilesListChild
        main { list.value.onEvent(LauncherContract.Intent.OpenSettings) }
        val settings = root.awaitActive(ChildConfig.SettingsChild::class) as ChildConfig.SettingsChild
        main { settings.value.onEvent(SettingsContract.Intent.NavigateUp) }
        list = root.awaitActive(ChildConfig.ProfilesListChild::class) as ChildConfig.ProfilesListChild
        // The list can appear before its profiles have loaded, so this waits up to 5 s for a
        // non-empty list.
        withTimeout(5_000) { while (list.value.state.value.profiles.isEmpty()) delay(50) }
        val survival = list.value.state.value.profiles.single { it.name == "survival" }
        main { list.value.onEvent(LauncherContract.Intent.Launch(survival)) }
        root.awaitActive(ChildConfig.ProfileDownloadChild::class)
        val launch = root.awaitActive(ChildConfig.LaunchGameChild::class) as ChildConfig.LaunchGameChild
        // The download was replaced by the launch, so Back returns to the list.
        assertEquals(2, root.state.value.childStack.value.items.size)
        main { launch.value.onEvent(LaunchGameComponent.Event.Back) }
        list = root.awaitActive(ChildConfig.ProfilesListChild::class) as ChildConfig.ProfilesListChild
        main { list.value.onEvent(LauncherContract.Intent.Logout) }
        root.awaitActive(ChildConfig.LoginChild::class)
        // After the logout only the login form is left on the stack.
        assertEquals(1, root.state.value.childStack.value.items.size)
        // The logout also clears the token held by the session.
        assertNull(session.getToken())
    }
}
