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
 * The caller's topBar becomes the scaffold's topBar slot, drawn after the image, so it paints
 * over the picture and content paints over both.
 */
@Composable
fun Image(
    modifier: Modifier = Modifier,
    painter: DrawableResource,
    topBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    ImageScaffold(
        background = {
            drawPainter(painter)
        },
        modifier = modifier,
        topBar = topBar,
        content = content
    )
}

// Slots are stacked in a Box in call order, so content is drawn above everything else.
@Composable
fun ImageScaffold(
    background: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable BoxScope.() -> Unit = {},
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier
    ) {
        background()
        topBar()
        bottomBar()
        content()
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
