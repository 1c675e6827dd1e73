/*
 * Emits one composable input field from a fixed set of constructor values when the runtime calls
 * invoke with a composer and a change mask. If a prefix is given, the modifier gets a remembered
 * semantics block and extra layout arguments; otherwise it is used as given. A boolean read from
 * passwordVisible picks one of two values for lineMode. The content color is resolved into a
 * brush. The slot lambdas, plus two lambdas from rememberComposableLambda, are combined into a
 * decoration value. Everything then goes to a single call at the end of invoke.
 */
package ru.cyvovik.launcher.ui.components.textfield

import androidx.compose.a.d.P
import androidx.compose.a.d.al
import androidx.compose.a.d.`as`
import androidx.compose.a.i.b.b
import androidx.compose.a.i.b.h
import androidx.compose.a.i.bS
import androidx.compose.c.aV
import androidx.compose.c.bb
import androidx.compose.d.au
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.e.g.X
import androidx.compose.e.g.an
import androidx.compose.ui.graphics.Color
import androidx.compose.e.o.U
import androidx.compose.e.o.t
import androidx.compose.ui.text.TextStyle
import androidx.compose.a.i.b.j
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/**
 * Every constructor value is stored once and read on each invoke. None of them is reassigned, so
 * the output of a pass depends only on these values and the state read from passwordVisible.
 */
internal class InputFieldContent(
    private val prefix: Function3<Any?, Composer, Int, Unit>?,
    private val modifier: Modifier,
    private val textStyle: aV,
    private val singleLine: Boolean,
    private val interactionSource: j,
    private val focused: Boolean,
    private val visualTransformation: MutableInteractionSource,
    private val colors: bb,
    private val leadingIcon: Function2<Composer, Int, Unit>?,
    private val trailingIcon: Function2<Composer, Int, Unit>?,
    private val label: Function2<Composer, Int, Unit>?,
    private val placeholder: Function2<Composer, Int, Unit>?,
    private val supportingText: Function2<Composer, Int, Unit>?,
    private val shape: `as`,
    private val borderStyle: b,
    private val textPadding: TextStyle,
    private val textLayout: bS,
    private val selectionColors: P,
    private val errorMessage: Function2<Composer, Int, Unit>?,
    private val maskChar: Char,
    private val passwordVisible: au,
    private val textChangeHandler: X
) : Function2<Composer, Int, Unit> {
    /**
     * When the low two bits of changed are 0b10 and composer.skipping is true, nothing is emitted
     * and composer.skipToGroupEnd() runs instead.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Skip only when the parameters are unchanged and the composer allows skipping
        if ((changed and 0x00000003) != 0x00000002 || !composer.skipping) {
            composer.b(-136164848)
            // A null prefix leaves this.modifier unchanged. A non-null prefix wraps it first with
            // t.a and then with al.a.
            val fieldModifier = if (prefix != null) {
                composer.b(-136156440)
                // Remembered no-op semantics block
                val remembered = composer.r()
                // The block is built once, when the read value equals Composer.Empty, and stored
                // with composer.a; later passes reuse that same instance.
                @Suppress("UNCHECKED_CAST")
                val semanticsBlock = if (remembered == Composer.Empty) {
                    { u: U -> consumeEvent(u) }.apply { composer.a(this) }
                } else {
                    // Every pass after the first finds the lambda stored on the first pass, so
                    // this cast holds as long as nothing else is written into that slot.
                    remembered as (U) -> Unit
                }
                composer.h()
                al.a(t.a(this.modifier, true, semanticsBlock), 0.0F, androidx.compose.e.t.d.c(8.0F), 0.0F, 0.0F, 13)
            } else this.modifier
            composer.h()
            // The boolean from passwordVisible is read during composition, so a change to it
            // selects the other value on the next pass: true gives m.a.a() and false gives
            // m.a.b().
            val lineMode = if (readBooleanState(this.passwordVisible)) {
                androidx.compose.a.i.b.m.a.a()
            } else {
                androidx.compose.a.i.b.m.a.b()
            }
            // The result is cast to Color, so any other type throws ClassCastException here. Its b
            // field is then passed to an, with null as the second argument.
            val contentColor = resolveContentColor(this.textStyle, singleLine, composer, 0).b() as Color
            val colorBrush = an(contentColor.b, null)
            // Each rememberComposableLambda call uses its own fixed key, which lets the runtime
            // keep one lambda per call site across passes while the captured values are refreshed
            // on each pass. The trailing integers are passed as fixed flags.
            val decoration: h = androidx.compose.c.al.a.a(
                interactionSource,
                focused,
                androidx.compose.a.i.b.i.c,
                null,
                visualTransformation,
                colors,
                prefix,
                leadingIcon,
                trailingIcon,
                rememberComposableLambda(-413181117, true, DropdownMenuContent(passwordVisible), composer, 54),
                label,
                placeholder,
                supportingText,
                singleLine,
                textStyle,
                shape,
                rememberComposableLambda(-1212793233, true, ButtonContent(focused, singleLine, visualTransformation, textStyle, textChangeHandler), composer, 54),
                composer,
                0x30000d80 or (bb.a shl 15),
                14155776,
                0
            )
            // This is the only call that takes fieldModifier, colorBrush, decoration and lineMode
            // together. The fourth argument is always false.
            androidx.compose.a.i.f_2.a(
                interactionSource,
                fieldModifier,
                focused,
                false,
                borderStyle,
                textPadding,
                textLayout,
                selectionColors,
                errorMessage,
                visualTransformation,
                colorBrush,
                decoration,
                lineMode,
                maskChar,
                composer,
                0,
                0,
                8
            )
        } else composer.skipToGroupEnd()
    }

    /**
     * Because this is a member function, the remembered block holds a reference to the instance
     * that created it on the first pass.
     */
    private fun consumeEvent(
        properties: U
    ) {
        // No semantics properties are set
    }
}
