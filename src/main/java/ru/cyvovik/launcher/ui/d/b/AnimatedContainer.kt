package ru.cyvovik.launcher.ui.d.b

import androidx.compose.a.c.l
import androidx.compose.a.y
import androidx.compose.c.n
import androidx.compose.d.i
import androidx.compose.d.j.d.s
import androidx.compose.d.l_2

public fun animateContent(modifier: l_2, content: () -> Unit): l_2 {
    return i.a(modifier, null, { composedModifier: l_2, composer: n, _: Int ->
        composer.b(192792229)
        // Keeps a single instance across recompositions.
        val remembered = composer.s()
        val interactionSource = if (remembered == n.a.a()) {
            val created = androidx.compose.a.c.c.a()
            composer.a(created)
            created
        } else {
            remembered
        } as l
        // Wraps the modifier with the single interaction source, so each recomposition reuses the
        // same instance rather than a new one.
        val result = androidx.compose.animation.c.a(
            y.a(composedModifier, interactionSource, null, false, null, null, content, 28),
            s.a.c(),
            false,
            2,
        )
        composer.i()
        result
    }, 1)
}
