package ru.cyvovik.launcher.ui.enummaps

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon

/** Clickable with no ripple and the hand cursor. */
fun Modifier.clickableWithoutRipple(
    onClick: () -> Unit,
): Modifier = composed {
    // The interaction source is remembered across recompositions
    val interactionSource = remember { MutableInteractionSource() }
    clickable(interactionSource, null, onClick = onClick).pointerHoverIcon(PointerIcon.Hand)
}
