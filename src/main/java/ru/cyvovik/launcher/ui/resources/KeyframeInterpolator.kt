package ru.cyvovik.launcher.ui.resources

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

class KeyframeInterpolator(
    private val keyframes: List<Pair<Float, Color>>
) {
    fun interpolate(progress: Float): Color {
        // Keys must ascend; progress beyond the last key selects the final pair, and progress before
        // the first key the first pair.
        val index = keyframes.indexOfFirst { it.first > progress }.let { if (it < 0) keyframes.lastIndex else it.coerceAtLeast(1) }
        val prev = keyframes[index - 1]
        val next = keyframes[index]
        // The share of the way from prev to next, so the last key is reached at its own progress.
        val fraction = ((progress - prev.first) / (next.first - prev.first)).coerceIn(0f, 1f)
        return lerp(prev.second, next.second, fraction)
    }
}
