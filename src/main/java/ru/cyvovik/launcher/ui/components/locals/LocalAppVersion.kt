package ru.cyvovik.launcher.ui.components.locals

import androidx.compose.runtime.staticCompositionLocalOf

/** The launcher's version, for the screens that show it. */
val LocalAppVersion = staticCompositionLocalOf { "" }
