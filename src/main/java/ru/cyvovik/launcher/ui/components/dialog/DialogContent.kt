/*
 * Draws a launcher dialog's title area in Compose. showDialog builds two nested layout groups: a
 * title image, then the caller's row content followed by minimize and close icons wired to the
 * window controller. showDialogActions wraps showDialog and fills its row slot with extra content
 * plus a dismiss icon. showDialogFrame hands one callback and an icon-drawing lambda to M.a. Each
 * function folds its changed and defaults ints into a dirty value, runs or skips its body from
 * that, and registers a restart lambda that calls it again with the resolved arguments.
 */
package ru.cyvovik.launcher.ui.components.dialog

import androidx.compose.a.e.ad
import androidx.compose.foundation.layout.RowScope
import androidx.compose.a.e.ag
import androidx.compose.a.e.ai
import androidx.compose.a.e.s
import androidx.compose.c.A
import androidx.compose.c.aG
import androidx.compose.c.bA
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.c.d_2
import androidx.compose.runtime.Composer
import androidx.compose.d.c
import androidx.compose.d.i
import androidx.compose.d.l_2
import androidx.compose.d.n.j
import androidx.compose.d.x.d
import androidx.compose.material3.M

import kotlin.reflect.KFunction

import launcher.generated.resources.Res
import launcher.generated.resources.closeIcon
import launcher.generated.resources.dismissIcon
import launcher.generated.resources.minimizeIcon
import launcher.generated.resources.titleIcon

import org.jetbrains.compose.resources.DrawableResource

import ru.cyvovik.launcher.ui.components.icon.LauncherIcon
import ru.cyvovik.launcher.ui.components.icon.LauncherImage
import ru.cyvovik.launcher.ui.components.window.LocalWindowController
import ru.cyvovik.launcher.ui.components.window.WindowController

object DialogContent {
    fun showDialog(
        modifier: l_2?,
        content: ((RowScope, Composer, Int) -> Unit)?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val started = composer.c(1894329519)
        // Bits 0x6 are the modifier's slot. With defaults bit 0x1 the slot becomes 0x6. If the
        // caller left the slot at 0, it is filled with 0x4 or 0x2 depending on
        // started.b(modifier). Otherwise the caller's bits stand. Example: changed = 0, defaults =
        // 0 and started.b false give 0x2.
        val dirtyModifier =
            if (defaults and 0x1 != 0) changed or 0x6
            else if (changed and 0x6 == 0) changed or (if (started.b(modifier)) 0x4 else 0x2)
            else changed
        // Same scheme for content in slot 0x30, using defaults bit 0x2 and started.c. Continuing
        // the example with started.c false gives dirty = 0x12.
        val dirty =
            if (defaults and 0x2 != 0) dirtyModifier or 0x30
            else if (changed and 0x30 == 0) dirtyModifier or (if (started.c(content)) 0x20 else 0x10)
            else dirtyModifier
        var actualModifier = modifier
        var actualContent = content
        // The body may be skipped only when both slots read 0x2 and 0x10 and bit 0x1 is clear.
        // With dirty = 0x12 the first argument is false.
        if (started.shouldExecute(dirty and 0x13 != 0x12, dirty and 0x1)) {
            // Defaults are resolved only when the body runs. The restart lambda captures these
            // vars, so a restart reuses the resolved modifier and content.
            if (defaults and 0x1 != 0) actualModifier = l_2.a as l_2
            if (defaults and 0x2 != 0) actualContent = DialogComposables.contentLambda
            // The controller is read before any layout work because its identity decides whether
            // the minimize and close references are recreated further down.
            val controller =
                started.a(LocalWindowController as A) as WindowController
            val outerArrangement =
                androidx.compose.a.e.a.f()
            val outerModifier: l_2 =
                ai.a(actualModifier!!, 0f, 1)
            val outerAlignments = c.a
            val outerPolicy =
                ad.a(outerArrangement as androidx.compose.a.e.a.a_2, outerAlignments.j(), started, 6)
            val outerKeyHash =
                androidx.compose.animation.c.d(started, 0).hashCode()
            val outerLocals =
                started.t()
            val outerMaterialized: l_2 =
                i.a(started, outerModifier)
            val outerFactory = j.a.a()
            if (started.a() !is d_2)
                androidx.compose.animation.c.c()
            started.o()
            // The same started.b() result also forces the key-hash write below.
            if (started.b()) {
                started.a(outerFactory)
            } else {
                started.p()
            }
            bA.a(started, outerPolicy, j.a.d())
            bA.a(started, outerLocals, j.a.c())
            val outerSetKeyHash = j.a.e()
            // The hash is stored only on that first path or when started.s() returns a different
            // value, so an unchanged hash is not rewritten.
            if (started.b() || started.s() != outerKeyHash) {
                started.a(outerKeyHash as Any)
                started.a(outerKeyHash as Any, outerSetKeyHash)
            }
            bA.a(started, outerMaterialized, j.a.b())
            // The title image is emitted inside the outer group but before the inner one, so it
            // always precedes the caller's content and the window icons.
            LauncherImage(
                org.jetbrains.compose.resources.painterResource(Res.drawable.titleIcon, started, 0),
                null,
                s.a(l_2.a as l_2, d.c(-7.0f), d.c(24.0f)),
                null, null, 0.0f, null, 0.0f, 0.0f,
                started, 432, 504
            )
            // The inner group repeats the outer group's steps, with a different arrangement and
            // the bare l_2.a instead of the caller's modifier.
            val innerArrangement =
                androidx.compose.a.e.a.b()
            val innerModifier =
                l_2.a as l_2
            val innerAlignments = c.a
            val innerPolicy =
                ad.a(innerArrangement, innerAlignments.j(), started, 6)
            val innerKeyHash =
                androidx.compose.animation.c.d(started, 0).hashCode()
            val innerLocals =
                started.t()
            val innerMaterialized: l_2 =
                i.a(started, innerModifier)
            val innerFactory = j.a.a()
            if (started.a() !is d_2)
                androidx.compose.animation.c.c()
            started.o()
            if (started.b()) {
                started.a(innerFactory)
            } else {
                started.p()
            }
            bA.a(started, innerPolicy, j.a.d())
            bA.a(started, innerLocals, j.a.c())
            val innerSetKeyHash = j.a.e()
            if (started.b() || started.s() != innerKeyHash) {
                started.a(innerKeyHash as Any)
                started.a(innerKeyHash as Any, innerSetKeyHash)
            }
            bA.a(started, innerMaterialized, j.a.b())
            // Passes 0x6 plus dirty's content slot unchanged. Example: dirty 0x12 yields 0x6 |
            // 0x10 = 0x16.
            actualContent!!(ag.INSTANCE as RowScope, started, 0x6 or (0x70 and dirty))
            // Window buttons remember their controller callbacks until the controller changes
            val minimize = Res.drawable.minimizeIcon
            // A new onMinimize reference is created and stored only when started.c reports the
            // controller changed or the stored value is Composer.Empty, as on the first run.
            // Otherwise the stored reference is reused, keeping onConfirm identical between runs.
            val minimizeChanged = started.c(controller)
            val rememberedMinimize = started.s()
            val minimizeAction =
                if (!minimizeChanged && rememberedMinimize !== Composer.Empty) rememberedMinimize
                else {
                    val reference: KFunction<Unit> = controller::onMinimize
                    started.a(reference)
                    reference
                }
            // Defaults bit 0x4 makes showDialogFrame substitute its own modifier, so passing null
            // here is allowed.
            showDialogFrame(
                icon = minimize,
                onConfirm = (minimizeAction as KFunction<*>) as () -> Unit,
                modifier = null,
                composer = started,
                changed = 0,
                defaults = 0x4
            )
            // The close icon repeats the minimize steps with its own started.c and started.s()
            // pair. The two blocks run in a fixed order after the content.
            val close = Res.drawable.closeIcon
            val closeChanged = started.c(controller)
            val rememberedClose = started.s()
            val closeAction =
                if (!closeChanged && rememberedClose !== Composer.Empty) rememberedClose
                else {
                    val reference: KFunction<Unit> = controller::onClose
                    started.a(reference)
                    reference
                }
            showDialogFrame(
                icon = close,
                onConfirm = (closeAction as KFunction<*>) as () -> Unit,
                modifier = null,
                composer = started,
                changed = 0,
                defaults = 0x4
            )
            // One started.q() for each started.o() above, the inner group's first.
            started.q()
            started.q()
        } else started.skipToGroupEnd()
        // When started.m() returns null, no restart lambda is registered.
        val restartScope =
            started.m() ?: return
        // The restart call ORs bit 0x1 into changed before aG.a and passes defaults through
        // unchanged.
        restartScope.a { restartComposer: Composer?, _: Int ->
            showDialog(actualModifier, actualContent, restartComposer as Composer, aG.a(changed or 0x1), defaults)
        }
    }

    /**
     * Slot order: onDismiss in 0x6 with no default, modifier in 0x30 with defaults bit 0x2,
     * content in 0x180 with defaults bit 0x4.
     */
    fun showDialogActions(
        onDismiss: () -> Unit,
        modifier: l_2?,
        content: ((Composer, Int) -> Unit)?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val started = composer.c(-1501364969)
        val dirtyClick =
            if (changed and 0x6 == 0) changed or (if (started.c(onDismiss)) 0x4 else 0x2)
            else changed
        val dirtyModifier =
            if (defaults and 0x2 != 0) dirtyClick or 0x30
            else if (changed and 0x30 == 0) dirtyClick or (if (started.b(modifier)) 0x20 else 0x10)
            else dirtyClick
        val dirty =
            if (defaults and 0x4 != 0) dirtyModifier or 0x180
            else if (changed and 0x180 == 0) dirtyModifier or (if (started.c(content)) 0x100 else 0x80)
            else dirtyModifier
        var actualModifier = modifier
        var actualContent = content
        // Mask 0x93 covers bit 0x1 and the low bits of all three slots. The body may be skipped
        // only when the result is 0x92.
        if (started.shouldExecute(dirty and 0x93 != 0x92, dirty and 0x1)) {
            if (defaults and 0x2 != 0) actualModifier = l_2.a as l_2
            if (defaults and 0x4 != 0) actualContent = DialogComposables.previewLambda
            // This copy is what the row lambda below captures.
            val extraContent = actualContent
            showDialog(
                actualModifier,
                rememberComposableLambda(-631177121, true, { _: RowScope, inner: Composer, innerChanged: Int ->
                    if (inner.shouldExecute(innerChanged and 0x11 != 0x10, innerChanged and 0x1)) {
                        // Extra content is drawn first and the dismiss icon after it. Both land in
                        // showDialog's inner group ahead of the minimize and close icons.
                        extraContent!!(inner, 0)
                        showDialogFrame(
                            icon = Res.drawable.dismissIcon,
                            onConfirm = onDismiss,
                            modifier = null,
                            composer = inner,
                            changed = 0,
                            defaults = 0x4
                        )
                    } else {
                        inner.skipToGroupEnd()
                    }
                }, started, 54) as (RowScope, Composer, Int) -> Unit,
                started,
                0x30 or (0xe and (dirty shr 3)),
                0
            )
        } else started.skipToGroupEnd()
        val restartScope =
            started.m() ?: return
        restartScope.a { restartComposer: Composer?, _: Int ->
            showDialogActions(
                onDismiss,
                actualModifier,
                actualContent,
                restartComposer as Composer,
                aG.a(changed or 0x1),
                defaults
            )
        }
    }

    /**
     * Icon and onConfirm have no defaults. Only the modifier, in slot 0x180, can be defaulted,
     * through defaults bit 0x4.
     */
    fun showDialogFrame(
        icon: DrawableResource,
        onConfirm: () -> Unit,
        modifier: l_2?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val started = composer.c(-354251687)
        val dirtyIcon =
            if (changed and 0x6 == 0) changed or (if (started.b(icon)) 0x4 else 0x2)
            else changed
        val dirtyClick =
            if (changed and 0x30 == 0) dirtyIcon or (if (started.c(onConfirm)) 0x20 else 0x10)
            else dirtyIcon
        val dirty =
            if (defaults and 0x4 != 0) dirtyClick or 0x180
            else if (changed and 0x180 == 0) dirtyClick or (if (started.b(modifier)) 0x100 else 0x80)
            else dirtyClick
        var actualModifier = modifier
        if (started.shouldExecute(dirty and 0x93 != 0x92, dirty and 0x1)) {
            // Every caller in this object sets bit 0x4, so the modifier here is always l_2.a.
            if (defaults and 0x4 != 0) actualModifier = l_2.a as l_2
            val pointerIcons = androidx.compose.d.j.d.s.a
            M.a(
                onConfirm,
                androidx.compose.animation.c.a(actualModifier!!, pointerIcons.c(), false, 2),
                false,
                null,
                null,
                null,
                rememberComposableLambda(2000434679, true, { inner: Composer, innerChanged: Int ->
                    if (inner.shouldExecute(innerChanged and 0x3 != 0x2, innerChanged and 0x1)) {
                        // The painter is resolved inside the icon lambda, so it is read from the
                        // captured icon each time that lambda runs.
                        val painter = org.jetbrains.compose.resources.painterResource(icon, inner, 0)
                        val colors = androidx.compose.d.h.j.a
                        LauncherIcon(painter, null, null, colors.f(), inner, 3120, 4)
                    } else {
                        inner.skipToGroupEnd()
                    }
                }, started, 54) as (Composer, Int) -> Unit,
                started,
                0x180000 or (0xe and (dirty shr 3)),
                60
            )
        } else {
            started.skipToGroupEnd()
        }
        val restartScope =
            started.m() ?: return
        // The restart lambda keeps the resolved modifier and the same icon and callback.
        restartScope.a { restartComposer: Composer?, _: Int ->
            showDialogFrame(
                icon,
                onConfirm,
                actualModifier,
                restartComposer as Composer,
                aG.a(changed or 0x1),
                defaults
            )
        }
    }
}
