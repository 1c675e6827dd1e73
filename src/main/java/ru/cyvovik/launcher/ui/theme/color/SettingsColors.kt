package ru.cyvovik.launcher.ui.theme.color

import androidx.compose.ui.graphics.Color
import ru.cyvovik.launcher.ui.colors.Colors

/** The tint under the settings banner: the launcher's translucent background. */
val BannerOverlay = Color(Colors.getBackground().toULong())

/** The light panel behind the memory slider. */
val PanelBackground = Color(Colors.getSurface().toULong())

/** The ring around the memory slider's thumb. */
val ThumbBorder = Color(Colors.getPrimary().toULong())
