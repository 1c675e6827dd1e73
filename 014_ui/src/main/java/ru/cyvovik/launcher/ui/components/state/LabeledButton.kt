package ru.cyvovik.launcher.ui.components.state

import androidx.b.b
import androidx.compose.e.i.c.w
import androidx.compose.e.n
import androidx.compose.e.s.a_2
import androidx.compose.e.s.bd
import androidx.compose.e.s.bk
import androidx.compose.e.s.e.r
import androidx.compose.runtime.Composable

/**
 * Wraps the plain label in a_2 and passes every other argument through unchanged.
 */
@Composable
fun LabeledButton(
    label: String,
    action: () -> Unit,
    modifier: n = n.a,
    shape: bk = bk.a.a(),
    enabled: Boolean = true,
    width: Int = r.a.a(),
    height: Int = Int.MAX_VALUE,
    inlineContent: Map<String, Any> = emptyMap(),
    onLayout: (bd) -> Unit = {},
    onHover: (Int?) -> Unit = {},
) {
    labeledButtonContent(
        content = a_2(label),
        action = action,
        modifier = modifier,
        shape = shape,
        enabled = enabled,
        width = width,
        height = height,
        inlineContent = inlineContent,
        onLayout = onLayout,
        onHover = onHover,
    )
}

/**
 * Private, so callers go through LabeledButton with a plain String.
 */
@Composable
private fun labeledButtonContent(
    content: a_2,
    action: () -> Unit,
    modifier: n = n.a,
    shape: bk = bk.a.a(),
    enabled: Boolean = true,
    width: Int = r.a.a(),
    height: Int = Int.MAX_VALUE,
    inlineContent: Map<String, Any> = emptyMap(),
    onLayout: (bd) -> Unit = {},
    onHover: (Int?) -> Unit = {},
) {
    // Arguments are positional, so their order must match ClickableLabel's parameters; reordering
    // can silently swap same-typed values such as width and height.
    ClickableLabel(
        content,
        onHover,
        b.a(modifier, w.a.c(), false, 2),
        shape,
        enabled,
        width,
        height,
        inlineContent,
        onLayout,
        // A click anywhere on the text runs the action, the offset is ignored
        { _: Int -> action() }
    )
}
