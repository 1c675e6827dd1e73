package ru.cyvovik.launcher.ui.components.state

import androidx.compose.d.au
import androidx.compose.e.f.d
import androidx.compose.e.i.c.I
import androidx.compose.e.i.c.n

suspend fun I.collectItemInfo(
    onIndexChanged: (Int?) -> Unit,
    scope: au
) {
    // The initial null counts as already reported, so a null index is reported only after a
    // non-null one.
    var lastIndex: Int? = null

    // Only reports the index when it differs from the previously reported one
    collectItems(n.b) { item: d ->
        val currentIndex = scope.indexAt(item.b)
        if (lastIndex != currentIndex) {
            lastIndex = currentIndex
            onIndexChanged(currentIndex)
        }
    }
}
