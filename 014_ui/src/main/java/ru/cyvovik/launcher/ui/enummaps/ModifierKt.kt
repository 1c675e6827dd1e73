package ru.cyvovik.launcher.ui.enummaps

import androidx.b.b
import androidx.compose.a.M
import androidx.compose.a.c.c
import androidx.compose.a.c.l
import androidx.compose.d.m
import androidx.compose.e.i.c.w
import androidx.compose.e.i_2
import androidx.compose.e.n

fun n.composed(
    onClick: () -> Unit,
): n = i_2.a(this, null, { modifier: n, composer: m, _: Int ->
    composer.b(192792229)
    // Each composer.b call is matched by a composer.h below. Adding or removing one without its
    // partner breaks that pairing.
    composer.b(-777389154)
    // The interaction source is remembered across recompositions
    val remembered = composer.r()
    // Only the first pass creates and passes a value to composer.a.
    val interactionSource = if (remembered == m.a.a()) {
        val created = c.b()
        composer.a(created)
        created
    } else {
        remembered
    } as l
    composer.h()
    val clickable = M.a(modifier, interactionSource, null, false, null, null, onClick, 28)
    val result = b.a(clickable, w.a.c(), false, 2)
    composer.h()
    result
}, 1)
