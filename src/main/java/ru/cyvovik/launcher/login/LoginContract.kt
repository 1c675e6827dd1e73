package ru.cyvovik.launcher.login

import androidx.compose.foundation.text.input.TextFieldState
import kotlinx.coroutines.flow.StateFlow
import org.jetbrains.compose.resources.StringResource
import ru.cyvovik.launcher.ui.base.UiEvent

/** What the login screen shows and the events it sends. */
object LoginContract {
    data class State(
        val username: String = "",
        val usernameError: StringResource? = null,
        val password: TextFieldState = TextFieldState(),
        val passwordError: StringResource? = null,
        val rememberMe: Boolean = false,
        val error: StringResource? = null,
    )

    sealed interface Event : UiEvent {
        data object Login : Event
        data object Register : Event
        data object ForgotPassword : Event
        data class UsernameChanged(val username: String) : Event
        data class RememberMeChanged(val rememberMe: Boolean) : Event
    }
}

/** The state that the login screen draws and the handler of its events. */
interface LoginState {
    val uiState: StateFlow<LoginContract.State>
    fun onEvent(event: LoginContract.Event)
}
