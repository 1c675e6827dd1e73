/*
 * Draws an icon followed by the localized action label in one row, both tinted with the secondary
 * colour, and calls command when the row is clicked, without a ripple.
 */
package ru.cyvovik.launcher.ui.components.button

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import org.jetbrains.compose.resources.painterResource
import ru.cyvovik.launcher.app.components.root.Dimens
import ru.cyvovik.launcher.generated.resources.Res
import ru.cyvovik.launcher.generated.resources.action_icon
import ru.cyvovik.launcher.generated.resources.action_label
import ru.cyvovik.launcher.ui.colors.Colors
import ru.cyvovik.launcher.ui.enummaps.clickableWithoutRipple
import ru.cyvovik.launcher.ui.util.localizedString

@Composable
fun actionButton(command: () -> Unit, modifier: Modifier = Modifier) {
    // The click handler is appended to the caller's modifier and covers both the icon and the
    // label.
    Row(
        modifier = modifier.clickableWithoutRipple(command),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(Res.drawable.action_icon),
            null,
            tint = Color(Colors.getSecondary().toULong())
        )
        Text(
            text = localizedString(Res.string.action_label),
            modifier = Modifier.padding(start = Dimens.dp(8)),
            color = Color(Colors.getSecondary().toULong()),
            style = MaterialTheme.typography.headlineMedium
        )
    }
}
