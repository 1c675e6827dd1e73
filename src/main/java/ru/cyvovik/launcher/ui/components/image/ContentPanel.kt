package ru.cyvovik.launcher.ui.components.image

import androidx.compose.a.e.L
import androidx.compose.a.e.a
import androidx.compose.a.e.b
import androidx.compose.animation.b
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import launcher.generated.resources.Res
import launcher.generated.resources.panel_background
import launcher.generated.resources.panel_banner
import launcher.generated.resources.panel_frame
import org.jetbrains.compose.resources.painterResource
import ru.cyvovik.launcher.app.components.root.Dimens
import ru.cyvovik.launcher.ui.components.media.IconButton

/**
 * Draw the main content panel on its background.
 *
 * @param modifier Modifier for the panel.
 * @param topBar Content drawn after the panel's images.
 * @param content Content placed inside the framed area.
 */
@Composable
fun drawPanel(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    // BackgroundPanel gets the panel_background image and holds everything renderPanelContent
    // emits.
    BackgroundPanel(modifier, Res.drawable.panel_background) {
        renderPanelContent(topBar, content)
    }
}

/**
 * Render the panel content.
 */
@Composable
private fun renderPanelContent(
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    // The 240 and 157 dp offsets are fixed and do not go through Dimens.scaled, unlike the other
    // sizes here.
    Box(
        modifier = Modifier
            .padding(start = 240.dp, top = 157.dp)
            .b(L.a)
            .a(L.b),
        contentAlignment = Alignment.TopStart
    ) {
        // The frame comes first, so the content box declared after it is drawn over it.
        IconButton(
            painter = painterResource(Res.drawable.panel_frame),
            contentDescription = null,
            contentScale = ContentScale.a,
            iconSize = 1.15f
        )

        // The content is limited to a maximum of Dimens.scaled(588).
        Box(
            modifier = Modifier
                .b()
                .a(max = Dimens.scaled(588)),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }

    IconButton(
        painter = painterResource(Res.drawable.panel_banner),
        contentDescription = null,
        modifier = Modifier
            .a(Dimens.scaled(870), Dimens.scaled(200))
            .b(1.3f),
        contentScale = ContentScale.a
    )

    // topBar is emitted last, after the frame and banner.
    topBar()
}
