package ru.cyvovik.launcher.ui.components.window

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

// Clears focus on every press and starts dragging the window when the press lands within the top threshold pixels.
internal suspend fun AwaitPointerEventScope.ThresholdCollector(
    focusManager: FocusManager,
    threshold: Float,
    dragger: WindowDragger
) {
    val down = awaitFirstDown()
    focusManager.clearFocus()

    // Position is local to the Box, so y counts from its top, and a press exactly at the threshold
    // still drags.
    if (down.position.y <= threshold) {
        dragger.startDragging()
    }
}
