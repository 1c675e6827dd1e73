/*
 * Fades only the front screen of a Decompose child stack during a transition, lowering its opacity
 * as progress grows. The public function forwards to a private builder that returns the modifier
 * for each child.
 */
package ru.cyvovik.launcher.ui.components.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.arkivanov.decompose.extensions.compose.stack.animation.Direction
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimator
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimator
import kotlin.math.abs

object AlphaTransition {

    /**
     * transitionDegree is the opacity the front screen reaches at full progress, so the default 0
     * fades it out completely.
     */
    fun alphaTransition(
        animationSpec: FiniteAnimationSpec<Float> = tween(),
        transitionDegree: Float = 0.0F): StackAnimator =
        createTransition(animationSpec = animationSpec, transitionDegree = transitionDegree)

    private fun createTransition(
        animationSpec: FiniteAnimationSpec<Float>,
        transitionDegree: Float
    ): StackAnimator =
        stackAnimator(animationSpec) { progress, direction, content ->
            // only the screen in front fades, the one behind is left as it is
            val isFrontTransition = direction == Direction.EXIT_FRONT ||
                    direction == Direction.ENTER_FRONT
            content(
                when {
                    // For example, transitionDegree 0.3 and progress -0.5 give 1 - 0.5 * 0.7 =
                    // 0.65. abs makes both signs of progress fade alike, and the clamp keeps alpha
                    // within 0 to 1 when transitionDegree lies outside that range.
                    isFrontTransition -> Modifier.alpha(
                        (1.0F - abs(progress) * (1.0F - transitionDegree)).coerceIn(0.0F, 1.0F)
                    )
                    else -> Modifier
                }
            )
        }
}
