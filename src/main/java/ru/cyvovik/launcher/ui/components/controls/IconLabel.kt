/*
 * Draws a clickable row that pairs an icon with a localized label. Both are tinted with the theme
 * text colour so they match. A click anywhere in the row is routed through clickableItem to
 * onResume.
 */
package ru.cyvovik.launcher.ui.components.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import cyvovik.launcher.composeapp.generated.resources.Res
import cyvovik.launcher.composeapp.generated.resources.label_icon
import cyvovik.launcher.composeapp.generated.resources.label_text
import org.jetbrains.compose.resources.painterResource
import ru.cyvovik.launcher.app.components.root.Dimens
import ru.cyvovik.launcher.ui.common.colors.MainTheme
import ru.cyvovik.launcher.ui.common.localizedString
import ru.cyvovik.launcher.ui.common.modifiers.clickableItem
import ru.cyvovik.launcher.ui.components.icons.AppIcon

object IconLabel {
    @Composable
    fun Render(
        onResume: () -> Unit,
        modifier: Modifier = Modifier) {
        // The click modifier is chained onto the caller's modifier for the whole Row, so the icon
        // and the text share one hit area.
        Row(
            modifier.clickableItem(onResume),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppIcon.Render(
                painterResource(Res.drawable.label_icon),
                null,
                tint = MainTheme.getTextColor()
            )

            // The start padding separates the label from the icon. Vertical centring in the Row
            // lines the two up when their heights differ.
            Text(
                text = localizedString(Res.string.label_text),
                color = MainTheme.getTextColor(),
                modifier = Modifier.padding(start = Dimens.dp(8)),
                style = MaterialTheme.typography.labelMedium
            )
        }
    }
}
