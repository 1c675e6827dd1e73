/*
 * Holds two composable lambdas that emit no UI, built once in the companion object and returned by
 * the static getters, so every caller shares the same instances.
 */
package ru.cyvovik.launcher.ui.components.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

public class ComposableSingletons {
  public companion object {
    @JvmField
    public val instance: ComposableSingletons = ComposableSingletons()

    /**
     * When the changed flags allow it and the composer is skipping, this skips to the group end;
     * otherwise it still emits nothing.
     */
    private val iconSlotContent: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-1800065021, false, { _: RowScope, composer: Composer, changed: Int ->
      if ((changed and 0x11) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
      }
    }) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Same skip-or-nothing body as iconSlotContent, but with no RowScope receiver.
     */
    private val headerSlotContent: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1770467127, false, { composer: Composer, changed: Int ->
      if ((changed and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
      }
    }) as Function2<Composer, Int, Unit>

    @JvmStatic
    public fun getIconSlot(): Function3<RowScope, Composer, Int, Unit> = iconSlotContent

    @JvmStatic
    public fun getHeaderSlot(): Function2<Composer, Int, Unit> = headerSlotContent
  }
}
