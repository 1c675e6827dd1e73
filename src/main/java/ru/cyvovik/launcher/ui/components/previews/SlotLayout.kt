@file:JvmName("SlotLayout")

package ru.cyvovik.launcher.ui.components.previews

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

/**
 * Show content over a full-width background image.
 *
 * @param modifier [Modifier] of the surrounding box.
 * @param background Background image.
 * @param topBar Slot drawn above the background.
 * @param content Slot drawn above [topBar].
 */
@Composable
fun showContent(
    modifier: Modifier = Modifier,
    background: DrawableResource,
    topBar: @Composable () -> Unit = { },
    content: @Composable () -> Unit
) {
    // The null content description marks the background image as decorative, so accessibility
    // services skip it.
    showThreeSlots(
        background = {
            Image(
                painterResource(background),
                null,
                Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
        },
        modifier = modifier,
        topBar = topBar,
        content = content
    )
}

/** Stacks three slots in one box, in the order given. */
@Composable
fun showThreeSlots(
    background: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = { },
    content: @Composable () -> Unit
) {
    // Box draws its children in call order, each over the previous ones, so content ends up
    // topmost and background at the bottom.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        background()
        topBar()
        content()
    }
}
