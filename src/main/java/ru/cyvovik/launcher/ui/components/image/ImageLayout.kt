package ru.cyvovik.launcher.ui.components.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * The caller's content becomes the scaffold's background slot, drawn after the image, so it paints
 * over the picture and topBar paints over both.
 */
@Composable
fun Image(
    modifier: Modifier = Modifier,
    painter: DrawableResource,
    content: @Composable () -> Unit = {},
    topBar: @Composable () -> Unit,
) {
    ImageScaffold(
        content = {
            drawPainter(painter)
        },
        modifier = modifier,
        background = content,
        topBar = topBar
    )
}

// Slots are stacked in a Box in call order, so topBar is drawn above everything else.
@Composable
fun ImageScaffold(
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    background: @Composable () -> Unit = {},
    bottomBar: @Composable BoxScope.() -> Unit = {},
    topBar: @Composable () -> Unit
) {
    Box(
        modifier = modifier
    ) {
        content()
        background()
        bottomBar()
        topBar()
    }
}

/**
 * Fills the parent Box and crops to cover it, keeping aspect ratio; with no content description,
 * accessibility services skip it.
 */
@Composable
private fun drawPainter(source: DrawableResource) {
    Image(
        painter = painterResource(source),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}
