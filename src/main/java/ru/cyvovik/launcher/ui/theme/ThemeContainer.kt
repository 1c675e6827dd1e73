package ru.cyvovik.launcher.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.cyvovik.launcher.model.enums.ClientLanguage
import ru.cyvovik.launcher.ui.colors.Colors

/**
 * Applies the app color scheme and typography, drops the minimum touch-target size for everything
 * inside, and paints the app background behind the content.
 */
@Composable
fun LauncherTheme(
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = ColorPalette.colorScheme,
        typography = AppTypography.typography
    ) {
        // Turns off the minimum touch target size for interactive components
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
            // Fills all available space so the background covers the whole area even when the
            // content is smaller.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(Colors.getBackground().toULong()))
            ) {
                content()
            }
        }
    }
}

/**
 * The form the start calls with the theme read from the settings; one palette serves every value.
 */
@Composable
fun LauncherTheme(
    theme: ClientLanguage,
    onThemeChange: (ClientLanguage) -> Unit,
    content: @Composable () -> Unit
) {
    LauncherTheme(content)
}
