/*
 * Renders a login form with Compose. LoginScreen collects the state holder's uiState flow and
 * passes each snapshot, along with the holder's onEvent, to LoginContent, which has no state of
 * its own. The private composables split the screen into a title and input panel, a remember-me
 * row, and a column holding the error text, the login button and the sign-up link. Username edits,
 * clicks, the Enter key and the toggle each become a LoginContract.Event sent through the single
 * onEvent callback. The password field instead receives state.password directly, so the screen
 * redraws only when the holder emits a new State.
 */
package ru.cyvovik.launcher.login

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import ru.cyvovik.launcher.generated.resources.Res
import ru.cyvovik.launcher.generated.resources.forgot_password
import ru.cyvovik.launcher.generated.resources.login_button
import ru.cyvovik.launcher.generated.resources.login_title
import ru.cyvovik.launcher.generated.resources.no_account
import ru.cyvovik.launcher.generated.resources.password_placeholder
import ru.cyvovik.launcher.generated.resources.remember_me
import ru.cyvovik.launcher.generated.resources.sign_up
import ru.cyvovik.launcher.generated.resources.username_placeholder
import org.jetbrains.compose.resources.StringResource
import ru.cyvovik.launcher.ui.components.button.labeledButton
import ru.cyvovik.launcher.ui.components.composables.Toolbar
import ru.cyvovik.launcher.ui.components.field.Username
import ru.cyvovik.launcher.ui.components.input.LabeledTextField
import ru.cyvovik.launcher.ui.components.previews.ContentFrame
import ru.cyvovik.launcher.ui.components.state.LabeledButton
import ru.cyvovik.launcher.ui.components.toggle.Toggle
import ru.cyvovik.launcher.ui.enummaps.clickableWithoutRipple
import ru.cyvovik.launcher.ui.util.localizedString

@Composable
fun LoginScreen(
    state: LoginState,
    modifier: Modifier = Modifier
) {
    // collectAsState subscribes to the uiState flow and recomposes this function on every new
    // emission, and the delegate exposes the latest State snapshot.
    val uiState by state.uiState.collectAsState()

    // The bound reference state::onEvent means LoginContent depends only on a State value and a
    // callback, not on the holder type, so it can be driven by any State and callback.
    LoginContent(
        state = uiState,
        onEvent = state::onEvent,
        modifier = modifier
    )
}

@Composable
fun LoginContent(
    state: LoginContract.State,
    onEvent: (LoginContract.Event) -> Unit,
    modifier: Modifier = Modifier
) {
    ContentFrame(modifier, { Toolbar() }) {
        // SpaceEvenly divides the leftover height equally above, between and below the panel and
        // the button column, so the buttons float apart from the fields rather than sitting right
        // under them.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LoginPanel(
                state = state,
                onEvent = onEvent
            )
            // The 54dp bottom padding lies inside the evenly spaced column, so it lifts the
            // buttons above the lower edge on top of the shared spacing.
            ActionButtons(
                errorMessage = state.error,
                onLogin = { onEvent(LoginContract.Event.Login) },
                onRegister = { onEvent(LoginContract.Event.Register) },
                modifier = Modifier.padding(bottom = 54.dp)
            )
        }
    }
}

@Composable
private fun LoginPanel(
    state: LoginContract.State,
    onEvent: (LoginContract.Event) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = localizedString(Res.string.login_title),
            modifier = Modifier.padding(top = 58.dp),
            style = MaterialTheme.typography.displayMedium
        )
        LoginFields(
            state = state,
            onEvent = onEvent,
            modifier = Modifier.padding(top = 24.dp).width(400.dp)
        )
    }
}

@Composable
private fun ActionButtons(
    errorMessage: StringResource?,
    onLogin: () -> Unit,
    onRegister: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When there is no error, no Text is emitted at all, so nothing takes space and the login
        // button moves up by the text height plus 8dp.
        if (errorMessage != null) {
            Text(
                text = localizedString(errorMessage),
                style = MaterialTheme.typography.headlineMedium,
                color = MaterialTheme.colorScheme.error,
                modifier = Modifier.padding(bottom = 8.dp),
                textAlign = TextAlign.Center
            )
        }
        labeledButton(
            text = localizedString(Res.string.login_button),
            onClick = onLogin,
            modifier = Modifier.padding(horizontal = 92.dp).fillMaxWidth().testTag("loginButton")
        )
        SignUpFooter(
            onRegisterClick = onRegister,
            modifier = Modifier.padding(top = 24.dp),
        )
    }
}

@Composable
private fun LoginFields(
    state: LoginContract.State,
    onEvent: (LoginContract.Event) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // Username Field
        Username(
            value = state.username,
            onValueChange = { onEvent(LoginContract.Event.UsernameChanged(it)) },
            placeholder = localizedString(Res.string.username_placeholder),
            error = state.usernameError?.let { localizedString(it) } ?: "",
            modifier = Modifier.fillMaxWidth().testTag("loginField")
        )
        // Password Field
        LabeledTextField(
            state = state.password,
            placeholder = localizedString(Res.string.password_placeholder),
            supportingText = state.passwordError?.let { localizedString(it) } ?: "",
            modifier = Modifier.padding(top = 8.dp).fillMaxWidth().testTag("passwordField")
                .onPreviewKeyEvent {
                    // Submits the login on Enter
                    if (it.key == Key.Enter && it.type == KeyEventType.KeyDown) {
                        onEvent(LoginContract.Event.Login)
                        // Returning true consumes the key so the text field never receives it.
                        // Only KeyDown is matched, so one press sends one Login rather than a
                        // second one on key-up.
                        true
                    } else {
                        // Other keys, and the key-up of Enter, fall through so the field handles
                        // them normally.
                        false
                    }
                }
        )
        // Forgot Password link
        LabeledButton(
            label = localizedString(Res.string.forgot_password),
            action = { onEvent(LoginContract.Event.ForgotPassword) },
            modifier = Modifier.padding(top = 15.dp),
            style = MaterialTheme.typography.headlineMedium
        )
        // Remember Me
        RememberRow(
            checked = state.rememberMe,
            onToggle = { onEvent(LoginContract.Event.RememberMeChanged(it)) },
            modifier = Modifier.padding(top = 15.dp)
        )
    }
}

@Composable
private fun RememberRow(
    checked: Boolean,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.clickableWithoutRipple { onToggle(!checked) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The switch gets no change callback, which leaves the row's click handler as the single
        // way to toggle.
        Toggle.Switch(checked = checked, onCheckedChange = null)
        Text(
            text = localizedString(Res.string.remember_me),
            style = MaterialTheme.typography.headlineMedium,
            modifier = Modifier.padding(start = 20.dp)
        )
    }
}

@Composable
private fun SignUpFooter(
    onRegisterClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(modifier = modifier) {
        Text(
            text = localizedString(Res.string.no_account) + " ",
            style = MaterialTheme.typography.headlineMedium
        )
        LabeledButton(
            label = localizedString(Res.string.sign_up),
            action = onRegisterClick,
            style = MaterialTheme.typography.headlineMedium.copy(textDecoration = TextDecoration.Underline)
        )
    }
}
