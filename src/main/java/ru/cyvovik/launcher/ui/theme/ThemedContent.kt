/*
 * Wraps content in MaterialTheme with the app's colour scheme and typography. It also removes
 * Material's minimum touch target, so small controls keep their drawn size.
 */
package ru.cyvovik.launcher.ui.theme

import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.Dp

object ThemedContent {
    @Composable
    fun Show(content: @Composable () -> Unit) {
        MaterialTheme(
            colorScheme = ColorPalette.colorScheme,
            typography = AppTypography.typography
        ) {
            // Dp.Unspecified switches off the enforced minimum touch target size
            CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
                content.invoke()
            }
        }
    }
}
