/*
 * Wraps content in a Box that watches every pointer gesture on it. Each press clears keyboard
 * focus, and a press within the top 50 dp asks WindowDragger to start moving the window. Presses
 * lower down only clear focus.
 */
package ru.cyvovik.launcher.ui.components.window

import androidx.compose.ui.window.FrameWindowScope
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp

@Composable
fun WindowContent(
    windowState: FrameWindowScope,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {}
) {
    val dragger = remember { WindowDragger(windowState.window) }
    // The limit is converted to pixels for the current density, so at density 2 the drag strip is
    // 100 px tall.
    val dragThreshold = with(LocalDensity.current) { 50.dp.toPx() }
    val focusManager = LocalFocusManager.current
    // The same handler is kept across recompositions and rebuilt only when the focus manager,
    // limit or dragger changes.
    val pointerHandler = remember(focusManager, dragThreshold, dragger) {
        object : PointerInputEventHandler {
            override suspend fun PointerInputScope.invoke() {
                // The collector runs once for each gesture, so every new press is checked again.
                awaitEachGesture {
                    ThresholdCollector(focusManager, dragThreshold, dragger)
                }
            }
        }
    }

    Box(
        modifier = modifier.pointerInput(Unit, pointerHandler)
    ) {
        content()
    }
}
