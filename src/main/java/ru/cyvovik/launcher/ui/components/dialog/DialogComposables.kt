/*
 * Holds the two fallback composable lambdas that DialogContent uses when a caller sets the
 * defaults bit for content. Each lambda is built once as an object field. Its body draws nothing:
 * it asks the composer whether it should execute and otherwise skips to the group end. As a
 * result, a default row slot or action slot stays empty.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package ru.cyvovik.launcher.ui.components.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Default composable lambdas used by [DialogContent].
 * contentLambda: row content of [DialogContent.showDialog]
 * previewLambda: extra content of [DialogContent.showDialogActions]
 */
public object DialogComposables {
    public val contentLambda: (RowScope, Composer, Int) -> Unit =
        composableLambdaInstance(-1800065021, false) { _: RowScope, composer: Composer, changed: Int ->
            if (composer.shouldExecute(changed and 0x11 != 0x10, changed and 0x1)) {
            } else {
                composer.skipToGroupEnd()
            }
        } as (RowScope, Composer, Int) -> Unit

    public val previewLambda: (Composer, Int) -> Unit = composableLambdaInstance(-1770467127, false) { composer: Composer, changed: Int ->
        if (composer.shouldExecute(changed and 0x3 != 0x2, changed and 0x1))
        else composer.skipToGroupEnd()
    } as (Composer, Int) -> Unit
}
