/*
 * Runs the step where the player types a one-time code. Each keystroke updates State and clears
 * the last error. Submit sends the code together with the login and password passed in from the
 * login step. A correct code stores the token and client info in ClientSession before Authorized
 * goes to the parent, and Back leaves without a request.
 */
package ru.cyvovik.launcher.presentation.components.google

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.StringResource
import org.koin.core.component.inject
import ru.cyvovik.launcher.app.core.remote.FileApi
import ru.cyvovik.launcher.generated.resources.Res
import ru.cyvovik.launcher.generated.resources.server_unavailable_error
import ru.cyvovik.launcher.generated.resources.wrong_code_error
import ru.cyvovik.launcher.model.dto.ClientInfoDto
import ru.cyvovik.launcher.model.dto.Discord2FaResult
import ru.cyvovik.launcher.network.model.ClientSession
import ru.cyvovik.launcher.ui.base.BaseComponent
import ru.cyvovik.launcher.ui.base.UiEvent

/** The sign-in step where the server asks for the 6-digit code. */
interface GoogleAuthComponent {
    /**
     * code holds the text as typed, and this component does not check its length or digits. error
     * stays null until a submit fails.
     */
    data class State(val code: String = "", val error: StringResource? = null)

    sealed interface Event : UiEvent {
        data class CodeChanged(val code: String) : Event
        data object Submit : Event
        data object Back : Event
    }

    sealed interface Output {
        data class Authorized(val clientInfoDto: ClientInfoDto) : Output
        data object Back : Output
    }
}

/**
 * Sends the code with the login and the password: the right one saves the session and goes out
 * as Authorized, a wrong one shows its error.
 */
class DefaultGoogleAuthComponent(
    componentContext: ComponentContext,
    private val username: String,
    private val password: String,
    private val saveCredentials: Boolean,
    private val output: (GoogleAuthComponent.Output) -> Unit,
) : BaseComponent<GoogleAuthComponent.State, GoogleAuthComponent.Event>(componentContext), GoogleAuthComponent {
    private val auth: FileApi by inject()
    private val session: ClientSession by inject()

    override fun createInitialState() = GoogleAuthComponent.State()

    override fun handleEvent(event: GoogleAuthComponent.Event) {
        when (event) {
            is GoogleAuthComponent.Event.CodeChanged -> updateState { copy(code = event.code, error = null) }
            is GoogleAuthComponent.Event.Back -> output(GoogleAuthComponent.Output.Back)
            is GoogleAuthComponent.Event.Submit -> scope.launch {
                // The code is read from State when the coroutine runs, not captured with the
                // event. Each Submit launches its own request, so pressing twice sends two. A
                // thrown error becomes null and shows the server as unavailable. Every answer
                // other than success, including another request for a code, shows the wrong-code
                // text.
                when (val result = runCatching { auth.loginWith2FaCode(username, password, currentValue().code) }.getOrNull()) {
                    is Discord2FaResult.Discord2FaSuccess -> {
                        session.login(result.token, saveCredentials)
                        session.saveClientInfo(result.clientInfo)
                        output(GoogleAuthComponent.Output.Authorized(result.clientInfo))
                    }

                    null -> updateState { copy(error = Res.string.server_unavailable_error) }
                    else -> updateState { copy(error = Res.string.wrong_code_error) }
                }
            }
        }
    }
}
