package ru.cyvovik.launcher.ui.components.toggle

import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon

/**
 * File: Toggle.kt
 * Path: ru/cyvovik/launcher/ui/components/toggle/Toggle.kt
 */
object Toggle {
    /** The material checkbox with the hand cursor; a null onCheckedChange leaves the click to a parent. */
    @Composable
    fun Switch(
        checked: Boolean,
        onCheckedChange: ((Boolean) -> Unit)?,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
    ) {
        Checkbox(checked, onCheckedChange, modifier.pointerHoverIcon(PointerIcon.Hand), enabled)
    }
}
