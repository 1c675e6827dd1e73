package ru.cyvovik.launcher.ui.resources

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

class KeyframeInterpolator(
    private val keyframes: List<Pair<Float, Color>>
) {
    fun interpolate(progress: Float): Color {
        // Keys must ascend; progress beyond the last key selects the final pair.
        val index = keyframes.indexOfFirst { it.first > progress }.let { if (it < 0) keyframes.lastIndex else it }
        val prev = keyframes[index - 1]
        val next = keyframes[index]
        val fraction = (progress - prev.first)
        return lerp(prev.second, next.second, fraction)
    }
}
