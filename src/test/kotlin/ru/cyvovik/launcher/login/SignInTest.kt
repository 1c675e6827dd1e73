/*
 * Renders the login, code and Discord screens in Compose UI tests against the test server. Each
 * test checks the texts the screen shows and the outputs its component emits. Components are built
 * directly with a fresh context and a lambda that collects outputs into a list. Waits poll either
 * the semantics tree or that list. Fields are found through field(tag), which matches the editable
 * node whether the tag sits on that node or on one of its ancestors.
 */
package ru.cyvovik.launcher.login

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.runComposeUiTest
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import kotlin.test.Test
import kotlin.test.assertEquals
import ru.cyvovik.launcher.launcherKoin
import ru.cyvovik.launcher.network.model.ClientSession
import ru.cyvovik.launcher.presentation.components.discord.DefaultDiscordAuthComponent
import ru.cyvovik.launcher.presentation.components.discord.DiscordAuthComponent
import ru.cyvovik.launcher.presentation.components.google.DefaultGoogleAuthComponent
import ru.cyvovik.launcher.presentation.components.google.GoogleAuthComponent
import ru.cyvovik.launcher.presentation.components.login.DefaultLoginComponent
import ru.cyvovik.launcher.presentation.components.login.LoginComponent
import ru.cyvovik.launcher.presentation.screens.discord.DiscordAuthScreen
import ru.cyvovik.launcher.presentation.screens.google.GoogleAuthScreen
import ru.cyvovik.launcher.ui.theme.LauncherTheme

@OptIn(ExperimentalTestApi::class)
class SignInTest {
    private val koin = launcherKoin()
    private fun context() = DefaultComponentContext(LifecycleRegistry())
    /**
     * Matches a node that accepts text and either carries the tag itself or has an ancestor that
     * does.
     */
    private fun field(tag: String) = hasSetTextAction() and (hasTestTag(tag) or androidx.compose.ui.test.hasAnyAncestor(hasTestTag(tag)))

    /**
     * An empty submit marks both fields. A wrong password shows the server's refusal and drops the
     * field errors. Pressing Enter in the password field then submits the right password.
     */
    @Test
    fun loginShowsItsErrorsThenSucceedsOnEnter() = runComposeUiTest {
        val outputs = mutableListOf<LoginComponent.Output>()
        val component = DefaultLoginComponent(context()) { outputs += it }
        setContent { LauncherTheme { LoginScreen(component) } }

        onNodeWithTag("loginButton").performClick()
        // Two messages, one for each empty field.
        waitUntil { onAllNodesWithText("Fill in this field").fetchSemanticsNodes().size == 2 }

        onNode(field("loginField")).performTextInput("alice")
        onNode(field("passwordField")).performTextInput("wrong")
        onNodeWithTag("loginButton").performClick()
        waitUntil(timeoutMillis = 5_000) { onAllNodesWithText("Wrong username or password").fetchSemanticsNodes().isNotEmpty() }
        onAllNodesWithText("Fill in this field").assertCountEquals(0)

        // Cleared first because performTextInput adds to the existing text.
        onNode(field("passwordField")).performTextClearance()
        onNode(field("passwordField")).performTextInput("alice-pass")
        onNode(field("passwordField")).performKeyInput { pressKey(Key.Enter) }
        waitUntil(timeoutMillis = 5_000) { outputs.isNotEmpty() }
        val success = outputs.single() as LoginComponent.Output.ON_SUCCESS_AUTH
        assertEquals("Alice", success.clientInfoDto.userName.value)
        // The success also stores the client info in the session.
        assertEquals("Alice", koin.get<ClientSession>().getClientInfo()?.userName?.value)
    }

    /**
     * bob's login emits ON_GOOGLE with his name, password and remember flag instead of a success.
     * The code screen then refuses "654321", accepts "123456" and emits Back after Authorized.
     */
    @Test
    fun codeIsAskedForAWrongOneRefusedAndTheRightOneAccepted() = runComposeUiTest {
        val loginOutputs = mutableListOf<LoginComponent.Output>()
        val login = DefaultLoginComponent(context()) { loginOutputs += it }
        // No content is set yet, so the login component is driven by events alone.
        login.onEvent(LoginContract.Event.UsernameChanged("bob"))
        login.state.value.password.edit { append("bob-pass") }
        login.onEvent(LoginContract.Event.Login)
        waitUntil(timeoutMillis = 5_000) { loginOutputs.isNotEmpty() }
        assertEquals(LoginComponent.Output.ON_GOOGLE("bob", "bob-pass", false), loginOutputs.single())

        val outputs = mutableListOf<GoogleAuthComponent.Output>()
        val component = DefaultGoogleAuthComponent(context(), "bob", "bob-pass", false) { outputs += it }
        setContent { LauncherTheme { GoogleAuthScreen(component) } }
        onNode(field("codeField")).performTextInput("654321")
        onNodeWithTag("codeButton").performClick()
        waitUntil(timeoutMillis = 5_000) { onAllNodesWithText("Wrong code").fetchSemanticsNodes().isNotEmpty() }

        onNode(field("codeField")).performTextClearance()
        onNode(field("codeField")).performTextInput("123456")
        onNodeWithTag("codeButton").performClick()
        waitUntil(timeoutMillis = 5_000) { outputs.isNotEmpty() }
        assertEquals("Bob", (outputs.single() as GoogleAuthComponent.Output.Authorized).clientInfoDto.userName.value)
        onNodeWithText("Back").performClick()
        // The list now holds Authorized and then Back.
        assertEquals(GoogleAuthComponent.Output.Back, outputs.last())
    }

    /**
     * The Discord screen waits for the server to confirm carol, for up to 15 s. She is created
     * with the remember flag set to true.
     */
    @Test
    fun discordIsConfirmedAfterSomePolls() = runComposeUiTest {
        val outputs = mutableListOf<DiscordAuthComponent.Output>()
        val component = DefaultDiscordAuthComponent(context(), "carol", "carol-pass", true) { outputs += it }
        setContent { LauncherTheme { DiscordAuthScreen(component) } }
        onNodeWithText("Waiting for the confirmation...").assertExists()
        waitUntil(timeoutMillis = 15_000) { outputs.isNotEmpty() }
        assertEquals("Carol", (outputs.single() as DiscordAuthComponent.Output.Authorized).clientInfoDto.userName.value)
        // Remembered, so the session is kept for the next start.
        assertEquals(koin.get<ClientSession>().getToken(), koin.get<ru.cyvovik.launcher.network.model.SettingsRepository>().getSettings().value.authToken)
    }
}
