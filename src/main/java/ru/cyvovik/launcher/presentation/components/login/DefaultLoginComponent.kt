/*
 * Drives the login form. Field edits come in as LoginContract events, and Login checks the fields
 * and calls FileApi.login. The answer picks one of three outputs or sets an error in State. The
 * credentials and the remember-me flag travel on with both 2FA outputs so the next step can resend
 * them. Forgot-password and register open pages in the system browser instead of changing State.
 */
package ru.cyvovik.launcher.presentation.components.login

import com.arkivanov.decompose.ComponentContext
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import java.awt.Desktop
import java.net.URI
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.cyvovik.launcher.app.core.remote.FileApi
import ru.cyvovik.launcher.config.ServerEndpoint
import ru.cyvovik.launcher.generated.resources.Res
import ru.cyvovik.launcher.generated.resources.empty_field_error
import ru.cyvovik.launcher.generated.resources.server_unavailable_error
import ru.cyvovik.launcher.generated.resources.wrong_credentials_error
import ru.cyvovik.launcher.login.LoginContract
import ru.cyvovik.launcher.login.LoginState
import ru.cyvovik.launcher.model.dto.ClientInfoDto
import ru.cyvovik.launcher.model.dto.Discord2FaResult
import ru.cyvovik.launcher.network.model.ClientSession
import ru.cyvovik.launcher.ui.base.BaseComponent

interface LoginComponent : LoginState {
    sealed interface Output {
        data class ON_SUCCESS_AUTH(val clientInfoDto: ClientInfoDto) : Output
        data class ON_DISCORD(val username: String, val password: String, val saveCredentials: Boolean) : Output
        data class ON_GOOGLE(val username: String, val password: String, val saveCredentials: Boolean) : Output
    }
}

/**
 * Logs in with the username and password: a session is saved (kept across starts only with
 * remember me) and the client info goes out, or the 2FA step that the server asks for.
 */
class DefaultLoginComponent(
    componentContext: ComponentContext,
    private val output: (LoginComponent.Output) -> Unit,
) : BaseComponent<LoginContract.State, LoginContract.Event>(componentContext), LoginComponent {
    private val auth: FileApi by inject()
    private val session: ClientSession by inject()

    /**
     * Exposes the same flow as state, under the name that LoginState expects.
     */
    override val uiState get() = state

    override fun createInitialState() = LoginContract.State()

    override fun handleEvent(event: LoginContract.Event) {
        when (event) {
            is LoginContract.Event.UsernameChanged ->
                updateState { copy(username = event.username, usernameError = null, error = null) }

            is LoginContract.Event.RememberMeChanged -> updateState { copy(rememberMe = event.rememberMe) }
            is LoginContract.Event.ForgotPassword -> openPage("forgot-password")
            is LoginContract.Event.Register -> openPage("register")
            is LoginContract.Event.Login -> login()
        }
    }

    /**
     * The state is read once, before the error update, and the request uses that snapshot even if
     * the fields change while it runs. The password is taken from its field's text here, since no
     * event carries it.
     */
    private fun login() {
        val state = currentValue()
        val password = state.password.text.toString()
        // Both field errors are set together. A blank username with the password "abc" marks only
        // the username, and whitespace-only input counts as blank. The general error is cleared on
        // each attempt.
        updateState {
            copy(
                usernameError = Res.string.empty_field_error.takeIf { state.username.isBlank() },
                passwordError = Res.string.empty_field_error.takeIf { password.isBlank() },
                error = null,
            )
        }
        if (state.username.isBlank() || password.isBlank()) return
        scope.launch {
            // A thrown error becomes null and shows the server as unavailable. Any answer not
            // matched above shows wrong credentials. Only success writes to ClientSession, and the
            // 2FA branches leave that to the next step.
            when (val result = runCatching { auth.login(state.username, password) }.getOrNull()) {
                is Discord2FaResult.Discord2FaSuccess -> {
                    session.login(result.token, state.rememberMe)
                    session.saveClientInfo(result.clientInfo)
                    output(LoginComponent.Output.ON_SUCCESS_AUTH(result.clientInfo))
                }

                is Discord2FaResult.TwoFactorCodeNeeded ->
                    output(LoginComponent.Output.ON_GOOGLE(state.username, password, state.rememberMe))

                is Discord2FaResult.TwoFactorDiscordNeeded ->
                    output(LoginComponent.Output.ON_DISCORD(state.username, password, state.rememberMe))

                null -> updateState { copy(error = Res.string.server_unavailable_error) }
                else -> updateState { copy(error = Res.string.wrong_credentials_error) }
            }
        }
    }

    /** Opens a page under the server's base address in the system browser, where there is one. */
    private fun openPage(page: String) {
        // The page name is added as one more path segment of the base address. Without desktop
        // browse support, the action does nothing.
        val address = URLBuilder(ServerEndpoint.getBaseUrl()).appendPathSegments(page).buildString()
        if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
            Desktop.getDesktop().browse(URI(address))
        }
    }
}
