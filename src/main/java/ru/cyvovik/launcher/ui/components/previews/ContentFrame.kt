/*
 * Builds a framed screen by passing the caller's modifier and the frame background drawable to
 * showContent. Inside its lambda it emits, in order, a padded panel box holding the panel image
 * and the caller's content, a decoration image, and the top bar.
 */
package ru.cyvovik.launcher.ui.components.previews

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import ru.cyvovik.launcher.app.components.root.Dimens
import ru.cyvovik.launcher.generated.resources.Res
import ru.cyvovik.launcher.generated.resources.frameBackground
import ru.cyvovik.launcher.generated.resources.frameDecoration
import ru.cyvovik.launcher.generated.resources.framePanel
import ru.cyvovik.launcher.ui.components.image.LauncherImage

/**
 * Lays a framed panel over the frame background. `content` is placed inside the panel, and `topBar`
 * is emitted after everything else.
 */
@Composable
fun ContentFrame(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit = {}
) {
    showContent(modifier, Res.drawable.frameBackground) {
        // The panel box is inset by a fixed 240 dp from the start and 157 dp from the top. Its
        // IntrinsicSize.Min width and IntrinsicSize.Max height size it from its children's
        // intrinsic measurements rather than from the space available.
        Box(
            modifier = Modifier
                .padding(start = 240.dp, top = 157.dp)
                .width(IntrinsicSize.Min)
                .height(IntrinsicSize.Max)
        ) {
            LauncherImage(
                painterResource(Res.drawable.framePanel),
                null,
                contentScale = ContentScale.Fit,
                scale = 1.15f
            )
            // Declared after the panel image so that `content` draws over it. Its height
            // is capped at 588 scaled units.
            Box(
                modifier = Modifier.fillMaxSize().heightIn(max = Dimens.dp(588))
            ) {
                content.invoke()
            }
        }

        // The offset and scale modifiers move and enlarge the decoration only when it is drawn, so
        // its position does not shift the panel box's layout. Unlike the panel's padding, the
        // offset uses Dimens.dp scaled units.
        LauncherImage(
            painterResource(Res.drawable.frameDecoration),
            null,
            Modifier.offset(Dimens.dp(870), Dimens.dp(200)).scale(1.3f),
            contentScale = ContentScale.Fit
        )
        topBar.invoke()
    }
}
