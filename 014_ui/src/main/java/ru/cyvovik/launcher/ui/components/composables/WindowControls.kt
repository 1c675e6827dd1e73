package ru.cyvovik.launcher.ui.components.composables

import androidx.b.b
import androidx.compose.a.d.aB
import androidx.compose.a.d.aE
import androidx.compose.a.d.aF
import androidx.compose.a.d.aH
import androidx.compose.a.d.ac
import androidx.compose.c.M
import androidx.compose.d.aJ
import androidx.compose.d.bL
import androidx.compose.d.d.w
import androidx.compose.d.d_2
import androidx.compose.d.m
import androidx.compose.e.g.k
import androidx.compose.e.i_2
import androidx.compose.e.l.p
import androidx.compose.e.n
import launcher.app.generated.compose.resources.Res
import launcher.app.generated.compose.resources.actionIcon
import launcher.app.generated.compose.resources.closeIcon
import launcher.app.generated.compose.resources.dismissIcon
import launcher.app.generated.compose.resources.toolbarLogo
import org.jetbrains.a.a.g
import org.jetbrains.a.a.i
import ru.cyvovik.launcher.ui.components.graphics.Icon
import ru.cyvovik.launcher.ui.components.graphics.Image
import ru.cyvovik.launcher.ui.components.window.LocalWindowActions
import ru.cyvovik.launcher.ui.components.window.WindowActions

/** Toolbar row: a logo image, then the caller's actions followed by the close and dismiss buttons. */
internal fun Toolbar(
  modifier: n?,
  actions: Function3<aE, m, Int, Unit>?,
  `$composer`: m,
  `$changed`: Int,
  `$default`: Int,
) {
  var currentModifier = modifier
  var currentActions = actions
  val composer = `$composer`.c(1894329519)
  var dirty = `$changed`
  // Each parameter owns a bit pair: modifier uses bits 1-2, actions bits 4-5. A defaulted
  // parameter forces its pair to 6 (or 48); otherwise an unset pair becomes 4 or 2 from
  // composer.b, e.g. $changed=0, $default=0, false gives dirty=2.
  if ((`$default` and 1) != 0) {
    dirty = dirty or 6
  } else if ((`$changed` and 6) == 0) {
    dirty = dirty or (if (composer.b(currentModifier)) 4 else 2)
  }
  if ((`$default` and 2) != 0) {
    dirty = dirty or 48
  } else if ((`$changed` and 0x30) == 0) {
    dirty = dirty or (if (composer.c(currentActions)) 32 else 16)
  }
  // 0x13 tests bit 0 plus both parameter pairs: 18 (0x12) means each pair holds 2 and bit 0 is
  // clear.
  if ((dirty and 0x13) == 18 && composer.c()) {
    composer.m()
  } else {
    if ((`$default` and 1) != 0) {
      currentModifier = n.a
    }
    if ((`$default` and 2) != 0) {
      currentActions = ComposableSingletons.getIconSlot()
    }
    val windowActions = composer.a(LocalWindowActions) as WindowActions

    // Outer row: fills the width, children spaced apart and centered vertically.
    val rowPolicy = aB.a(androidx.compose.a.d.a.f(), androidx.compose.e.a.a.j(), composer, 6)
    val rowKeyHash = b.b(composer, 0)
    val rowLocals = composer.s()
    val rowModifier = i_2.a(composer, aH.a(currentModifier, 0.0f, 1))
    val rowFactory = p.a.a()
    if (composer.a() !is d_2) {
      b.a()
    }
    composer.n()
    if (composer.b()) {
      composer.a(rowFactory)
    } else {
      composer.o()
    }
    bL.a(composer, rowPolicy, p.a.d())
    bL.a(composer, rowLocals, p.a.c())
    val setRowKeyHash = p.a.e()
    if (composer.b() || composer.r() != rowKeyHash) {
      composer.a(rowKeyHash as Any)
      composer.a(rowKeyHash as Any, setRowKeyHash)
    }
    bL.a(composer, rowModifier, p.a.b())

    Image(i.a(Res.drawable.toolbarLogo, composer, 0), null,
        ac.a(n.a, androidx.compose.e.t.d.c(-7.0f), androidx.compose.e.t.d.c(24.0f)), null,
        null, 0.0f, null, 0.0f, 0.0f, composer, 432, 504)

    // Inner row holding the caller's actions and the window buttons.
    val actionsPolicy = aB.a(androidx.compose.a.d.a.b(), androidx.compose.e.a.a.j(), composer, 6)
    val actionsKeyHash = b.b(composer, 0)
    val actionsLocals = composer.s()
    val actionsModifier = i_2.a(composer, n.a)
    val actionsFactory = p.a.a()
    if (composer.a() !is d_2) {
      b.a()
    }
    composer.n()
    if (composer.b()) {
      composer.a(actionsFactory)
    } else {
      composer.o()
    }
    bL.a(composer, actionsPolicy, p.a.d())
    bL.a(composer, actionsLocals, p.a.c())
    val setActionsKeyHash = p.a.e()
    if (composer.b() || composer.r() != actionsKeyHash) {
      composer.a(actionsKeyHash as Any)
      composer.a(actionsKeyHash as Any, setActionsKeyHash)
    }
    bL.a(composer, actionsModifier, p.a.b())

    // actions must be non-null unless bit 2 of $default is set, or !! throws NullPointerException.
    // Only the actions pair (0x70) is passed on, with 6 in the low bits.
    currentActions!!.invoke(aF.INSTANCE as aE, composer, 6 or (0x70 and dirty))

    val closeIcon = Res.drawable.closeIcon
    composer.b(882991573)
    val closeChanged = composer.c(windowActions)
    val rememberedClose = composer.r()
    val closeAction: Any?
    if (!closeChanged && rememberedClose !== m.a.a()) {
      closeAction = rememberedClose
    } else {
      val reference: Any = windowActions::close
      composer.a(reference)
      closeAction = reference
    }
    composer.h()
    IconButton(closeIcon, closeAction as Function0<Unit>, null, composer, 0, 4)

    val dismissIcon = Res.drawable.dismissIcon
    composer.b(882996434)
    val dismissChanged = composer.c(windowActions)
    val rememberedDismiss = composer.r()
    val dismissAction: Any?
    if (!dismissChanged && rememberedDismiss !== m.a.a()) {
      dismissAction = rememberedDismiss
    } else {
      val reference: Any = windowActions::dismiss
      composer.a(reference)
      dismissAction = reference
    }
    composer.h()
    IconButton(dismissIcon, dismissAction as Function0<Unit>, null, composer, 0, 4)

    // One p() for each n() above: the inner row is closed first, then the outer row.
    composer.p()
    composer.p()
  }
  // Restart the group with the same arguments on recomposition.
  val scope = composer.l()
  if (scope != null) {
    val restartModifier = currentModifier
    val restartActions = currentActions
    // The restart lambda captures the resolved modifier and actions, so defaults already
    // substituted are passed again along with the original $default.
    scope.a { nextComposer: m, force: Int ->
      updateToolbar(restartModifier, restartActions, `$changed`, `$default`, nextComposer, force)
    }
  }
}

internal fun ActionButton(
  onClick: Function0<Unit>,
  modifier: n?,
  text: Function2<m, Int, Unit>?,
  `$composer`: m,
  `$changed`: Int,
  `$default`: Int,
) {
  var currentModifier = modifier
  var currentText = text
  val composer = `$composer`.c(-1501364969)
  var dirty = `$changed`
  if ((`$default` and 1) != 0) {
    dirty = dirty or 6
  } else if ((`$changed` and 6) == 0) {
    dirty = dirty or (if (composer.c(onClick)) 4 else 2)
  }
  if ((`$default` and 2) != 0) {
    dirty = dirty or 48
  } else if ((`$changed` and 0x30) == 0) {
    dirty = dirty or (if (composer.b(currentModifier)) 32 else 16)
  }
  if ((`$default` and 4) != 0) {
    dirty = dirty or 384
  } else if ((`$changed` and 0x180) == 0) {
    dirty = dirty or (if (composer.c(currentText)) 256 else 128)
  }
  // Three pairs checked: 146 (0x92) means onClick, modifier and text each hold 2 and bit 0 is
  // clear.
  if ((dirty and 0x93) == 146 && composer.c()) {
    composer.m()
  } else {
    if ((`$default` and 2) != 0) {
      currentModifier = n.a
    }
    if ((`$default` and 4) != 0) {
      currentText = ComposableSingletons.getHeaderSlot()
    }
    val slotContent = currentText
    Toolbar(currentModifier, w.a(-631177121, true, { _: aE, innerComposer: m, changed: Int ->
      if ((changed and 0x11) == 16 && innerComposer.c()) {
        innerComposer.m()
      } else {
        // text must be non-null unless bit 4 of $default is set, or !! throws.
        slotContent!!.invoke(innerComposer, 0)
        IconButton(Res.drawable.actionIcon, onClick, null, innerComposer, 0, 4)
      }
    }, composer, 54) as Function3<aE, m, Int, Unit>, composer, 0x30 or (0xe and (dirty shr 3)), 0)
  }
  val scope = composer.l()
  if (scope != null) {
    val restartModifier = currentModifier
    val restartText = currentText
    scope.a { nextComposer: m, force: Int ->
      updateActionButton(onClick, restartModifier, restartText, `$changed`, `$default`, nextComposer, force)
    }
  }
}

internal fun IconButton(
  icon: g,
  onClick: Function0<Unit>,
  modifier: n?,
  `$composer`: m,
  `$changed`: Int,
  `$default`: Int,
) {
  var currentModifier = modifier
  val composer = `$composer`.c(-354251687)
  var dirty = `$changed`
  if ((`$default` and 1) != 0) {
    dirty = dirty or 6
  } else if ((`$changed` and 6) == 0) {
    dirty = dirty or (if (composer.b(icon)) 4 else 2)
  }
  if ((`$default` and 2) != 0) {
    dirty = dirty or 48
  } else if ((`$changed` and 0x30) == 0) {
    dirty = dirty or (if (composer.c(onClick)) 32 else 16)
  }
  if ((`$default` and 4) != 0) {
    dirty = dirty or 384
  } else if ((`$changed` and 0x180) == 0) {
    dirty = dirty or (if (composer.b(currentModifier)) 256 else 128)
  }
  // Same test as ActionButton, over the icon, onClick and modifier pairs.
  if ((dirty and 0x93) == 146 && composer.c()) {
    composer.m()
  } else {
    if ((`$default` and 4) != 0) {
      currentModifier = n.a
    }
    // The onClick pair is shifted into bits 1-3: 32 shr 3 = 4.
    M.a(onClick, b.a(currentModifier, androidx.compose.e.i.c.w.a.c(), false, 2), false, null, null, null,
        w.a(2000434679, true, { innerComposer: m, changed: Int ->
      if ((changed and 3) == 2 && innerComposer.c()) {
        innerComposer.m()
      } else {
        val painter = i.a(icon, innerComposer, 0)
        Icon(painter, null, null, k.a.f(), innerComposer, 3120, 4)
      }
    }, composer, 54) as Function2<m, Int, Unit>, composer, 0x180000 or (0xe and (dirty shr 3)), 60)
  }
  val scope = composer.l()
  if (scope != null) {
    val restartModifier = currentModifier
    scope.a { nextComposer: m, force: Int ->
      updateIconButton(icon, onClick, restartModifier, `$changed`, `$default`, nextComposer, force)
    }
  }
}

private fun updateToolbar(
  modifier: n?,
  actions: Function3<aE, m, Int, Unit>?,
  `$changed`: Int,
  `$default`: Int,
  `$composer`: m,
  `$force`: Int,
): Unit {
  // Bit 0 is set on $changed before aJ.a; $default passes through unchanged.
  Toolbar(modifier, actions, `$composer`, aJ.a(`$changed` or 1), `$default`)
}

private fun updateActionButton(
  onClick: Function0<Unit>,
  modifier: n?,
  text: Function2<m, Int, Unit>?,
  `$changed`: Int,
  `$default`: Int,
  `$composer`: m,
  `$force`: Int,
): Unit {
  ActionButton(onClick, modifier, text, `$composer`, aJ.a(`$changed` or 1), `$default`)
}

private fun updateIconButton(
  icon: g,
  onClick: Function0<Unit>,
  modifier: n?,
  `$changed`: Int,
  `$default`: Int,
  `$composer`: m,
  `$force`: Int,
): Unit {
  IconButton(icon, onClick, modifier, `$composer`, aJ.a(`$changed` or 1), `$default`)
}
