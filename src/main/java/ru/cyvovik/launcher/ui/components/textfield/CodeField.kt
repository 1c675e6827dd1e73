package ru.cyvovik.launcher.ui.components.textfield

import androidx.b.b
import androidx.compose.a.d.aH
import androidx.compose.a.y
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.d.aJ
import androidx.compose.d.bG
import androidx.compose.d.bL
import androidx.compose.d.d_2
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.e.i_2
import androidx.compose.e.l.p
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.e.s.e.h

import ru.cyvovik.launcher.app.components.root.Dimens
import ru.cyvovik.launcher.ui.resources.DelimitedTextFilter

@Suppress("UNCHECKED_CAST")
fun CodeField(
    value: String,
    onChange: (String) -> Unit,
    modifier: Modifier?,
    minHeight: Float,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val restartComposer = composer.c(1174302903)
    var currentModifier = modifier
    var currentMinHeight = minHeight
    var dirty = changed
    // Each parameter owns three bits of changed and dirty, starting at bit 1: value 0x6, onChange
    // 0x30, modifier 0x180, minHeight 0xc00. A set defaults bit fills both low bits of its slot (6,
    // 48, 384).
    if (defaults and 1 != 0) {
        dirty = dirty or 6
    } else if (changed and 6 == 0) {
        dirty = dirty or (if (restartComposer.b(value)) 4 else 2)
    }
    if (defaults and 2 != 0) {
        dirty = dirty or 48
    } else if (changed and 0x30 == 0) {
        dirty = dirty or (if (restartComposer.c(onChange)) 32 else 16)
    }
    if (defaults and 4 != 0) {
        dirty = dirty or 384
    } else if (changed and 0x180 == 0) {
        dirty = dirty or (if (restartComposer.b(currentModifier)) 256 else 128)
    }
    if (changed and 0xc00 == 0) {
        // With defaults bit 8 the min height is marked 1024 and currentMinHeight is never compared.
        dirty = dirty or (if (defaults and 8 == 0 && restartComposer.a(currentMinHeight)) 2048 else 1024)
    }
    // 0x493 is 1171 and 1170 is 0x492. Bit 0 must be clear, and bits 1, 4, 7 and 10 must be set,
    // one per slot.
    if (dirty and 0x493 == 1170 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        restartComposer.j()
        // renderUpdate sets bit 0 of changed. On that path, when d() is false, the captured
        // modifier and min height are kept and defaults are not applied again.
        if (changed and 1 != 0 && !restartComposer.d()) {
            restartComposer.skipToGroupEnd()
            if (defaults and 8 != 0) {
                // 0x1c00 covers bits 10-12, the minHeight slot, so a defaulted min height keeps no
                // recorded state.
                dirty = dirty and 0x1c00.inv()
            }
        } else {
            // Defaults bits 1 and 2 only mark value and onChange in dirty. No value is substituted
            // for them.
            if (defaults and 4 != 0) {
                currentModifier = Modifier
            }
            if (defaults and 8 != 0) {
                currentMinHeight = Dimens.dp(60)
                dirty = dirty and 0x1c00.inv()
            }
        }
        restartComposer.k()

        restartComposer.b(-177810445)
        val cachedSource = restartComposer.r()
        // A new interaction source is built only when r() returns Composer.Empty. Otherwise the
        // object r() returned is reused.
        val interactionSource = (if (cachedSource == Composer.Empty) {
            val created = androidx.compose.a.c.c.b()
            restartComposer.a(created)
            created
        } else {
            cachedSource
        }) as MutableInteractionSource
        restartComposer.h()

        val focusState = androidx.compose.a.c.c.a(interactionSource, restartComposer, 6)
        val baseStyle = MaterialTheme.b(restartComposer, MaterialTheme.b).e()
        val centeredStyle = TextStyle.a(baseStyle, 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
            null, null, h.a.c(), 0, 0L, null, null, null, 0, 0, null, 16744447)
        // The pattern holds six dots, the same count emitDigits caps the input at.
        val filter = DelimitedTextFilter("...-...")
        val sizedModifier = aH.b(currentModifier, currentMinHeight, 0.0F, 2)
        val borderWidth = androidx.compose.e.t.d.c(1.0F)
        val borderedModifier = y.a(sizedModifier, borderWidth, MaterialTheme.a(restartComposer, MaterialTheme.b).A(),
            androidx.compose.a.h.h.a(Dimens.dp(4)))

        restartComposer.b(-177801456)
        // 0x70 is onChange's slot, and 32 marks it as different. The callback is rebuilt then, and
        // also when r() returns Composer.Empty.
        val onChangeChanged = dirty and 0x70 == 32
        val cachedOnValueChange = restartComposer.r()
        val onValueChange = if (onChangeChanged || cachedOnValueChange == Composer.Empty) {
            val created: (String) -> Unit = { newValue ->
                emitDigits(onChange, newValue)
            }
            restartComposer.a(created)
            created
        } else {
            cachedOnValueChange as (String) -> Unit
        }
        restartComposer.h()

        androidx.compose.a.i.p.a(
            value,
            onValueChange,
            borderedModifier,
            false,
            false,
            centeredStyle,
            null,
            null,
            false,
            0,
            0,
            filter,
            null,
            interactionSource,
            null,
            rememberComposableLambda(-1508923468, true, PhoneFieldDecoration(value, centeredStyle, focusState), restartComposer,
                54) as ((Composer, Int) -> Unit, Composer, Int) -> Unit,
            restartComposer,
            0xe and dirty,
            199680,
            22488
        )
    }
    // The restart lambda captures the resolved modifier and min height, but passes the original
    // changed and defaults.
    val scope = restartComposer.l()
    if (scope != null) {
        val restartModifier = currentModifier
        val restartMinHeight = currentMinHeight
        scope.a { restarted: Composer, updateChanged: Int ->
            renderUpdate(value, onChange, restartModifier, restartMinHeight, changed, defaults, restarted, updateChanged)
        }
    }
}

private fun renderUpdate(value: String, onChange: (String) -> Unit, modifier: Modifier?, minHeight: Float, changed: Int, defaults: Int, composer: Composer, updateChanged: Int) {
    CodeField(value, onChange, modifier, minHeight, composer, aJ.a(changed or 1), defaults)
}

// keeps only the digits of the input, at most six of them
private fun emitDigits(onChange: (String) -> Unit, input: String) {
    // For "12-34a5678" the digits are "12345678", and "123456" is passed on. Input with no digits
    // passes "". Character.isDigit accepts any Unicode decimal digit, not only 0-9.
    val stringBuilder = StringBuilder()
    for (c in input) {
        if (Character.isDigit(c)) {
            stringBuilder.append(c)
        }
    }
    onChange.invoke(
        stringBuilder.toString().take(6)
    )
}

/**
 * The cast throws if b() returns anything other than a Boolean.
 */
val bG<*>.isValid: Boolean
    get() = this.b() as Boolean

// centers the field and shows the "XXX-XXX" hint while it is empty and the state is not set
private class PhoneFieldDecoration(
    private val value: String,
    private val placeholderStyle: TextStyle,
    private val focusState: bG<*>
) : ((Composer, Int) -> Unit, Composer, Int) -> Unit {
    override fun invoke(innerTextField: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        var dirty = changed
        if (changed and 6 == 0) {
            dirty = dirty or (if (composer.c(innerTextField)) 4 else 2)
        }
        if (dirty and 0x13 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val outerAlignment = androidx.compose.e.a.a_2.e()
            val outerModifier = aH.a(Modifier, 0.0F, 1)
            val outerPolicy = androidx.compose.a.d.m.a(outerAlignment, false)
            val outerKeyHash = b.b(composer, 0)
            val outerLocals = composer.s()
            val outerMaterialized = i_2.a(composer, outerModifier)
            val outerFactory = p.a.a()
            if (composer.a() !is d_2) {
                b.a()
            }
            composer.n()
            if (composer.b()) {
                composer.a(outerFactory)
            } else {
                composer.o()
            }
            bL.a(composer, outerPolicy, p.a.d())
            bL.a(composer, outerLocals, p.a.c())
            val outerSetKeyHash = p.a.e()
            if (composer.b() || composer.r() != outerKeyHash) {
                composer.a(outerKeyHash as Any)
                composer.a(outerKeyHash as Any, outerSetKeyHash)
            }
            bL.a(composer, outerMaterialized, p.a.b())

            // An empty value gives the inner box a modifier built with 2 through aH.a. A non-empty
            // one uses Modifier unchanged.
            val innerModifier = if (value.isEmpty()) {
                aH.a(Modifier, 0.0F, androidx.compose.e.t.d.c(2.0F), 1)
            } else {
                Modifier
            }
            val innerAlignment = androidx.compose.e.a.a_2.a()
            val innerPolicy = androidx.compose.a.d.m.a(innerAlignment, false)
            val innerKeyHash = b.b(composer, 0)
            val innerLocals = composer.s()
            val innerMaterialized = i_2.a(composer, innerModifier)
            val innerFactory = p.a.a()
            if (composer.a() !is d_2) {
                b.a()
            }
            composer.n()
            if (composer.b()) {
                composer.a(innerFactory)
            } else {
                composer.o()
            }
            bL.a(composer, innerPolicy, p.a.d())
            bL.a(composer, innerLocals, p.a.c())
            val innerSetKeyHash = p.a.e()
            if (composer.b() || composer.r() != innerKeyHash) {
                composer.a(innerKeyHash as Any)
                composer.a(innerKeyHash as Any, innerSetKeyHash)
            }
            bL.a(composer, innerMaterialized, p.a.b())
            // Only innerTextField's bits (0xe, bits 1-3) are passed on.
            innerTextField.invoke(composer, 0xe and dirty)
            composer.p()

            composer.b(14723543)
            // innerTextField has already been invoked in the inner box, so the hint comes after it
            // in the outer one.
            if (value.isEmpty() && !focusState.isValid) {
                Text("XXX-XXX", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    placeholderStyle, composer, 6, 0, 65534)
            }
            composer.h()
            composer.p()
        }
    }
}
