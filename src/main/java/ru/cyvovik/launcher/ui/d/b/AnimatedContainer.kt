/*
 * Returns i.a applied to the given modifier and a lambda; the lambda takes a
 * MutableInteractionSource from composer.s() or creates one, passes it with onClick to y.a, and
 * hands that result with s.a.c() to androidx.compose.animation.c.a.
 */
package ru.cyvovik.launcher.ui.d.b

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.a.y
import androidx.compose.runtime.Composer
import androidx.compose.d.i
import androidx.compose.d.j.d.s
import androidx.compose.ui.Modifier

public fun clickableWithoutRipple(modifier: Modifier, onClick: () -> Unit): Modifier {
    return i.a(modifier, null, { composedModifier: Modifier, composer: Composer, _: Int ->
        composer.b(192792229)
        // Keeps a single instance across recompositions.
        val remembered = composer.s()
        // A new source is created and passed to composer.a only when the remembered value equals
        // Composer.a.a(); the cast throws ClassCastException if any other type comes back.
        val interactionSource = if (remembered == Composer.a.a()) {
            val created = androidx.compose.a.c.c.a()
            composer.a(created)
            created
        } else {
            remembered
        } as MutableInteractionSource
        val result = androidx.compose.animation.c.a(
            y.a(composedModifier, interactionSource, null, false, null, null, onClick, 28),
            s.a.c(),
            false,
            2,
        )
        composer.i()
        result
    }, 1)
}
