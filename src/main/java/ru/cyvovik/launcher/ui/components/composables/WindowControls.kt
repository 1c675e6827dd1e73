package ru.cyvovik.launcher.ui.components.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import ru.cyvovik.launcher.generated.resources.Res
import ru.cyvovik.launcher.generated.resources.actionIcon
import ru.cyvovik.launcher.generated.resources.closeIcon
import ru.cyvovik.launcher.generated.resources.minimizeIcon
import ru.cyvovik.launcher.generated.resources.toolbarLogo
import ru.cyvovik.launcher.ui.components.image.LauncherImage
import ru.cyvovik.launcher.ui.components.window.LocalWindowController

/** Toolbar row: a logo image, then the caller's actions followed by the minimise and close buttons. */
@Composable
internal fun Toolbar(
  modifier: Modifier = Modifier,
  actions: @Composable RowScope.() -> Unit = {},
) {
  val windowController = LocalWindowController.current

  // Outer row: fills the width, children spaced evenly and aligned to the top.
  Row(modifier.fillMaxWidth(), Arrangement.SpaceEvenly, Alignment.Top) {
    LauncherImage(painterResource(Res.drawable.toolbarLogo), null, Modifier.offset((-7).dp, 24.dp))

    // Inner row holding the caller's actions and the window buttons.
    Row(horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
      actions()
      IconButton(Res.drawable.minimizeIcon, windowController::onMinimize)
      IconButton(Res.drawable.closeIcon, windowController::onClose)
    }
  }
}

/** The toolbar with the caller's text and one more button, after the actions, that runs onClick. */
@Composable
internal fun ActionButton(
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  text: @Composable () -> Unit = {},
) {
  Toolbar(modifier) {
    text()
    IconButton(Res.drawable.actionIcon, onClick)
  }
}

@Composable
internal fun IconButton(
  icon: DrawableResource,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  androidx.compose.material3.IconButton(onClick, modifier.pointerHoverIcon(PointerIcon.Hand)) {
    Icon(painterResource(icon), null, tint = Color.Red)
  }
}
