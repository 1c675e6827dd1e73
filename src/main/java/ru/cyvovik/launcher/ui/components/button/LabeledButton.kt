/*
 * Wraps a Material button for a single action whose label can give way to a busy spinner. The
 * container is filled with the app's background colour, and the label and spinner are drawn in the
 * theme's onPrimary colour.
 */
package ru.cyvovik.launcher.ui.components.button

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.cyvovik.launcher.app.components.root.Dimens
import ru.cyvovik.launcher.ui.colors.Colors

/**
 * Has a fixed height. While isLoading, the button is disabled, so onClick is not called and the
 * default disabled container colour applies. A spinner replaces the text.
 */
@Composable
fun labeledButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false
) {
    // Turns off the minimum touch target size for the button
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        // The caller's modifier comes first, so any size it sets constrains the Dimens.dp(49)
        // height rather than being overridden by it.
        Button(
            modifier = modifier
                .height(Dimens.dp(49))
                .let {
                    // The hand cursor is added only while the button can be clicked. During
                    // loading, the default pointer stays.
                    if (!isLoading) {
                        it.pointerHoverIcon(PointerIcon.Hand)
                    } else
                        it
                },
            onClick = onClick,
            enabled = !isLoading,
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(Colors.getBackground().toULong())
            )
        ) {
            when {
                isLoading -> {
                    // The spinner is sized with Dimens.dp(32) to sit inside the button height, and
                    // it uses the same onPrimary colour as the text, so swapping between them
                    // keeps the same look.
                    CircularProgressIndicator(
                        Modifier.size(Dimens.dp(32)),
                        MaterialTheme.colorScheme.onPrimary
                    )
                }
                else -> {
                    Text(
                        text = text,
                        style = MaterialTheme.typography.headlineMedium,
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                }
            }
        }
    }
}
