/*
 * Draws the code form of the 2FA step from the component's State: the typed code, the last error,
 * the submit button and Back. Every keystroke goes to the component as CodeChanged and comes back
 * through State, so the field shows only what the component has stored. Submit and Back carry no
 * data, and the component reads the code from its own State.
 */
package ru.cyvovik.launcher.presentation.screens.google

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.cyvovik.launcher.generated.resources.Res
import ru.cyvovik.launcher.generated.resources.back_button
import ru.cyvovik.launcher.generated.resources.code_button
import ru.cyvovik.launcher.generated.resources.code_title
import ru.cyvovik.launcher.presentation.components.google.DefaultGoogleAuthComponent
import ru.cyvovik.launcher.presentation.components.google.GoogleAuthComponent
import ru.cyvovik.launcher.ui.components.button.labeledButton
import ru.cyvovik.launcher.ui.components.input.CodeInput
import ru.cyvovik.launcher.ui.components.composables.Toolbar
import ru.cyvovik.launcher.ui.components.previews.ContentFrame
import ru.cyvovik.launcher.ui.components.state.LabeledButton
import ru.cyvovik.launcher.ui.util.localizedString

/** The 6-digit code form of the 2FA step, laid out like the login form. */
@Composable
fun GoogleAuthScreen(component: DefaultGoogleAuthComponent, modifier: Modifier = Modifier) {
    val state by component.state.collectAsState()
    // A method reference, so each lambda below sends its event straight to the component's
    // handleEvent.
    val onEvent = component::onEvent
    ContentFrame(modifier, { Toolbar() }) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(localizedString(Res.string.code_title), style = MaterialTheme.typography.displayMedium)
            // The field is controlled: its value comes from State, and typing a character also
            // clears any error through CodeChanged. The test tag lets UI tests find the field.
            CodeInput(
                value = state.code,
                onValueChange = { onEvent(GoogleAuthComponent.Event.CodeChanged(it)) },
                modifier = Modifier.width(400.dp).testTag("codeField")
            )
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The error text sits directly above the submit button and takes no space while
                // error is null.
                state.error?.let {
                    Text(
                        localizedString(it),
                        style = MaterialTheme.typography.headlineMedium,
                        color = MaterialTheme.colorScheme.error,
                        modifier = Modifier.padding(bottom = 8.dp)
                    )
                }
                // This is the button package's labeledButton, not the LabeledButton used for Back.
                // isLoading keeps its default, so the button stays enabled and shows its text
                // while a submit is pending.
                labeledButton(
                    text = localizedString(Res.string.code_button),
                    onClick = { onEvent(GoogleAuthComponent.Event.Submit) },
                    modifier = Modifier.width(400.dp).testTag("codeButton")
                )
                LabeledButton(
                    label = localizedString(Res.string.back_button),
                    action = { onEvent(GoogleAuthComponent.Event.Back) },
                    modifier = Modifier.padding(top = 24.dp),
                    style = MaterialTheme.typography.headlineMedium
                )
            }
        }
    }
}
