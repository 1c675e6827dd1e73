/*
 * Renders a fixed-height tonal button with a loading flag. When not loading, the button is enabled
 * and shows a text label. When loading, it is disabled and shows a progress spinner. MainTheme
 * supplies the normal and disabled container colours, and the text and spinner both use onPrimary
 * so they stay readable on either container.
 */
package ru.cyvovik.launcher.ui.components.controls

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.unit.dp
import ru.cyvovik.launcher.app.components.root.Dimens
import ru.cyvovik.launcher.ui.common.colors.MainTheme

object ActionButton {
    @Composable
    fun Render(
        text: String, onClick: () -> Unit,
        modifier: Modifier = Modifier,
        loading: Boolean = false) {
        FilledTonalButton(
            onClick = onClick,
            modifier = modifier.height(Dimens.dp(49)).let {
                // The hand cursor is added only when not loading, so a disabled button gives no
                // clickable pointer cue.
                if (!loading) it.pointerHoverIcon(PointerIcon.Hand) else it },
            enabled = !loading,
            colors = ButtonDefaults.filledTonalButtonColors(
                containerColor = MainTheme.getButtonActionColor(),
                disabledContainerColor = MainTheme.getButtonDisabledColor()
            ),
            shape = RoundedCornerShape(4.dp),
            content = {
               if (loading) {
                    // While loading, the spinner replaces the text instead of sitting over it.
                    // Because enabled is false in this state, the button does not call onClick.
                    CircularProgressIndicator(
                        modifier = Modifier.size(Dimens.dp(32)),
                        color = MaterialTheme.colorScheme.onPrimary
                    )
                } else {
                    Text(
                        text = text,
                        color = MaterialTheme.colorScheme.onPrimary,
                        style = MaterialTheme.typography.labelMedium
                    )
                }
            }
        )
    }
}
