/*
 * Draws the waiting screen of the Discord sign-in step from the component's State and sends its
 * only event, Back. The content recomposes on every State change, switching between the spinner
 * with its waiting text and the error text.
 */
package ru.cyvovik.launcher.presentation.screens.discord

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.cyvovik.launcher.generated.resources.Res
import ru.cyvovik.launcher.generated.resources.back_button
import ru.cyvovik.launcher.generated.resources.discord_title
import ru.cyvovik.launcher.generated.resources.discord_waiting
import ru.cyvovik.launcher.presentation.components.discord.DefaultDiscordAuthComponent
import ru.cyvovik.launcher.presentation.components.discord.DiscordAuthComponent
import ru.cyvovik.launcher.ui.components.composables.Toolbar
import ru.cyvovik.launcher.ui.components.previews.ContentFrame
import ru.cyvovik.launcher.ui.components.state.LabeledButton
import ru.cyvovik.launcher.ui.util.localizedString

/** Waits while the player confirms the sign-in in Discord; Back returns to the login form. */
@Composable
fun DiscordAuthScreen(component: DefaultDiscordAuthComponent, modifier: Modifier = Modifier) {
    // collectAsState ties the composition to the component's StateFlow, so an error set by the
    // polling coroutine redraws the screen.
    val state by component.state.collectAsState()
    ContentFrame(modifier, { Toolbar() }) {
        // SpaceEvenly spreads the title, the status and the button with equal gaps over the full
        // height.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(localizedString(Res.string.discord_title), style = MaterialTheme.typography.displayMedium)
            val error = state.error
            // A null error means the request is still pending. Once an error arrives the spinner
            // is gone for good, since the component does not ask again.
            if (error == null) {
                CircularProgressIndicator()
                Text(localizedString(Res.string.discord_waiting), style = MaterialTheme.typography.headlineMedium)
            } else {
                Text(
                    localizedString(error),
                    style = MaterialTheme.typography.headlineMedium,
                    color = MaterialTheme.colorScheme.error
                )
            }
            // Back is shown in both cases, and it cancels the pending request as well as leaving
            // the screen.
            LabeledButton(
                label = localizedString(Res.string.back_button),
                action = { component.onEvent(DiscordAuthComponent.Event.Back) },
                style = MaterialTheme.typography.headlineMedium
            )
        }
    }
}
