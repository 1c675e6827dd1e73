/*
 * Renders a screen for DefaultLaunchGameComponent. Its state flow supplies the profile title and
 * the log lines, and every button forwards a LaunchGameComponent.Event through onEvent. Positions
 * and sizes come from fixed Dimens.dp values, so only the text and the log contents change with
 * state.
 */
package ru.cyvovik.launcher.download

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import ru.cyvovik.launcher.app.components.root.Dimens
import ru.cyvovik.launcher.download.progress.LaunchLogScreen
import ru.cyvovik.launcher.generated.resources.Res
import ru.cyvovik.launcher.generated.resources.back_button
import ru.cyvovik.launcher.generated.resources.deleteIcon
import ru.cyvovik.launcher.generated.resources.download_background
import ru.cyvovik.launcher.presentation.components.launch.DefaultLaunchGameComponent
import ru.cyvovik.launcher.presentation.components.launch.LaunchGameComponent
import ru.cyvovik.launcher.ui.components.composables.ActionButton
import ru.cyvovik.launcher.ui.components.composables.IconButton
import ru.cyvovik.launcher.ui.components.image.Image
import ru.cyvovik.launcher.ui.components.state.LabeledButton
import ru.cyvovik.launcher.ui.util.localizedString

/** The started game: its profile's title and its log, under the title bar of the profile list. */
@Composable
fun LaunchGameScreen(component: DefaultLaunchGameComponent, modifier: Modifier = Modifier) {
    // collectAsState subscribes to the component's state flow, so the screen recomposes whenever a
    // new state is published. The by delegate reads the current value each time it is used.
    val state by component.state.collectAsState()
    // The caller's modifier is applied only to this background Image. The inner Column starts from
    // a fresh Modifier, so caller padding or size does not reach it.
    Image(modifier, Res.drawable.download_background, {
        ActionButton({ component.onEvent(LaunchGameComponent.Event.OpenSettings) }) {
            // The outer ActionButton sends OpenSettings, while the icon nested inside it sends
            // Logout. These are two separate events.
            IconButton(Res.drawable.deleteIcon, { component.onEvent(LaunchGameComponent.Event.Logout) })
        }
    }) {
        // Fixed start, top and end insets place the column over the background. None of them
        // depends on the state.
        Column(modifier = Modifier.padding(start = Dimens.dp(309), top = Dimens.dp(169), end = Dimens.dp(233))) {
            Text(
                text = state.profile.displayTitle,
                style = MaterialTheme.typography.displayLarge,
                color = MaterialTheme.colorScheme.background,
            )
            // The log panel receives the whole logs list and a fixed height. Because of this, a
            // growing log does not push the back button further down the column.
            LaunchLogScreen(state.logs, Modifier.padding(top = Dimens.dp(43)).height(Dimens.dp(541)))
            // Sends Back. The label is coloured with colorScheme.background, the same colour as
            // the title above.
            LabeledButton(
                label = localizedString(Res.string.back_button),
                action = { component.onEvent(LaunchGameComponent.Event.Back) },
                modifier = Modifier.padding(top = Dimens.dp(24)),
                style = MaterialTheme.typography.headlineMedium.copy(color = MaterialTheme.colorScheme.background),
            )
        }
    }
}
