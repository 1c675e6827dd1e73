package ru.cyvovik.launcher.ui.components.image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * The image of the screens and the title bar: foundation's Image, and [scale] enlarges only the
 * drawing, not its measured size.
 */
@Composable
fun LauncherImage(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    scale: Float = 1f,
) {
    Image(painter, contentDescription, modifier.scale(scale), contentScale = contentScale)
}
