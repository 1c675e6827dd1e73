/*
 * Repeatedly reads events for the given pass while the check on context holds, and calls
 * onOffsetChanged only for events whose e() equals one of three p.a values and whose position
 * differs from the last one reported.
 */
package ru.cyvovik.launcher.ui.components.state

import androidx.compose.e.f.d
import androidx.compose.e.i.c.n
import androidx.compose.e.i.c.p
import kotlin.coroutines.CoroutineContext

suspend fun androidx.compose.e.i.c.a.collectPointerOffset(
    context: CoroutineContext,
    pass: n,
    onOffsetChanged: (d) -> Unit
) {
    var last: d? = null
    while (kotlinx.coroutines.d.a(context)) {
        val event = a(pass)
        if (
            event.e() == p.a.d()
            || event.e() == p.a.e()
            || event.e() == p.a.f()
        ) {
            // Position of the first change, reported only when it moved
            val pos = d.f(event.a().first().c())
            if (!d.a(pos.b, last)) {
                // Stored before the callback, so the next event is compared against this position.
                last = pos
                onOffsetChanged(pos)
            }
        }
    }
}
