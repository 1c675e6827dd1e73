package ru.cyvovik.launcher.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color

/**
 * File: ColorPalette.kt
 * Path: ru/cyvovik/launcher/ui/theme/ColorPalette.kt
 */
object ColorPalette {
    /**
     * Built once in the init block; every read returns this same instance, so
     * all callers share one scheme.
     */
    val colorScheme: ColorScheme

    init {
        // Only contrastColor and neutralColor are Color constants; the other non-zero slots are filled
        // from Color values.
        val neutralColor = Color.Black
        val contrastColor = Color.DarkGray
        val darkRed = Color(4285798424L)
        val lightGray = Color(4290164406L)
        // Only a few slots are set; the rest keep their defaults
        colorScheme = darkColorScheme(secondaryContainer = Color(4279111182L), background = contrastColor,
                error = darkRed, outline = neutralColor, outlineVariant = lightGray)
    }
}
