package ru.cyvovik.launcher.ui.components.button

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import launcher.app.generated.compose.resources.Res
import launcher.app.generated.compose.resources.action_icon
import launcher.app.generated.compose.resources.action_label
import org.jetbrains.compose.resources.painterResource
import ru.cyvovik.launcher.app.components.root.Dimens
import ru.cyvovik.launcher.ui.colors.Colors
import ru.cyvovik.launcher.ui.common.localizedString
import ru.cyvovik.launcher.ui.common.modifiers.pressable
import ru.cyvovik.launcher.ui.components.painter.Painter

/**
 * The whole row, icon and label together, is one press target that runs command.
 */
@Composable
fun actionButton(command: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.pressable(command),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Painter(
            painterResource(Res.drawable.action_icon),
            null,
            tint = Colors.secondary
        )
        // The start padding separates the label from the icon. Both use Colors.secondary, so they
        // stay the same color.
        Text(
            text = localizedString(Res.string.action_label),
            modifier = Modifier.padding(start = Dimens(8)),
            color = Colors.secondary,
            style = MaterialTheme.typography.e
        )
    }
}
