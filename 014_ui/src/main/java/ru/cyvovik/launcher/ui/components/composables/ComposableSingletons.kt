package ru.cyvovik.launcher.ui.components.composables

import androidx.compose.a.d.aE
import androidx.compose.d.d.w
import androidx.compose.d.m

public class ComposableSingletons {
  public companion object {
    @JvmField
    public val `instance`: ComposableSingletons = ComposableSingletons()

    /**
     * Default for Toolbar's actions: the lambda draws nothing and only checks bits 0x11 of
     * changed, so a Toolbar built with defaults shows no caller actions.
     */
    private val iconSlotContent: Function3<aE, m, Int, Unit> =
        w.a(-1800065021, false, { _: aE, composer: m, changed: Int ->
      if ((changed and 0x11) == 16 && composer.c()) {
        composer.m()
      }
    }) as Function3<aE, m, Int, Unit>

    /**
     * Empty default for ActionButton's text slot, checked the same way against bits 3.
     */
    private val headerSlotContent: Function2<m, Int, Unit> =
        w.a(-1770467127, false, { composer: m, changed: Int ->
      if ((changed and 3) == 2 && composer.c()) {
        composer.m()
      }
    }) as Function2<m, Int, Unit>

    @JvmStatic
    public fun getIconSlot(): Function3<aE, m, Int, Unit> = iconSlotContent

    @JvmStatic
    public fun getHeaderSlot(): Function2<m, Int, Unit> = headerSlotContent
  }
}
