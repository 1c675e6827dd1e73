package ru.cyvovik.launcher.ui.components.state

import androidx.compose.d.au
import androidx.compose.e.f.d
import androidx.compose.e.i.c.I
import androidx.compose.e.i.c.n

suspend fun I.collectHoverIndex(
    onIndexChanged: (Int?) -> Unit,
    layoutResult: au
) {
    // The initial null counts as already reported, so a null index is reported only after a
    // non-null one.
    var lastIndex: Int? = null

    // Only reports the index when it differs from the previously reported one
    collectPointerPositions(n.b) { position: d ->
        val currentIndex = layoutResult.indexAt(position.b)
        if (lastIndex != currentIndex) {
            lastIndex = currentIndex
            onIndexChanged(currentIndex)
        }
    }
}
