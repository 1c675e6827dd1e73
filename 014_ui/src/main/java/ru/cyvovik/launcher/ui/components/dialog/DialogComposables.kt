package ru.cyvovik.launcher.ui.components.dialog

import androidx.compose.a.e.af
import androidx.compose.c.d.e
import androidx.compose.c.n

/**
 * Default composable lambdas used by [DialogContent].
 * contentLambda: row content of [DialogContent.showDialog]
 * previewLambda: extra content of [DialogContent.showDialogActions]
 */
public object DialogComposables {
    /**
     * Draws nothing in either branch. From showDialog the call gets 0x6 or the content bits: 0x16
     * gives 0x16 and 0x11 = 0x10, so the check is false.
     */
    public val contentLambda: (af, n, Int) -> Unit =
        e.a(-1800065021, false) { _: af, composer: n, changed: Int ->
            if (composer.a(changed and 0x11 != 0x10, changed and 0x1)) {
            } else {
                composer.n()
            }
        } as (af, n, Int) -> Unit

    /**
     * Also draws nothing. showDialogActions calls it with 0, and 0 and 0x3 = 0 differs from 0x2,
     * so the check is always true there.
     */
    public val previewLambda: (n, Int) -> Unit = e.a(-1770467127, false) { composer: n, changed: Int ->
        if (composer.a(changed and 0x3 != 0x2, changed and 0x1))
        else composer.n()
    } as (n, Int) -> Unit
}
