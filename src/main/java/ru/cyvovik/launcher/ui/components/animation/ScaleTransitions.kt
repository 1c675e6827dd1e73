/*
 * Builds a stack animator that shrinks only the front child while it enters or exits, and leaves
 * back children unscaled.
 */
package ru.cyvovik.launcher.ui.components.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import com.arkivanov.decompose.ExperimentalDecomposeApi
import com.arkivanov.decompose.extensions.compose.stack.animation.Direction
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimator
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimator
import kotlin.math.abs

@OptIn(ExperimentalDecomposeApi::class)
fun scaleTransition(
    animationSpec: FiniteAnimationSpec<Float>,
    shrunkScale: Float
): StackAnimator {
    return stackAnimator(animationSpec) { factor, direction, content ->
        content(
            if (direction == Direction.EXIT_FRONT || direction == Direction.ENTER_FRONT) {
                // Scale falls linearly with |factor|. With shrunkScale 0.8 and factor 0.5, it is 1
                // - 0.5 × 0.2 = 0.9, and the clamp keeps the result inside 0..1.
                Modifier
                    .scale((1F - abs(factor) * (1F - shrunkScale)).coerceIn(0F, 1F))
            } else {
                Modifier
            }
        )
    }
}
