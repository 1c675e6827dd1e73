package ru.cyvovik.launcher.ui.components.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.a.d.P
import androidx.compose.a.d.`as`
import androidx.compose.a.i.b.b
import androidx.compose.a.i.b.j
import androidx.compose.a.i.bS
import androidx.compose.material3.MaterialTheme
import androidx.compose.c.Z
import androidx.compose.c.aV
import androidx.compose.c.al
import androidx.compose.c.bb
import androidx.compose.c.bj
import androidx.compose.material3.Typography
import androidx.compose.d.C
import androidx.compose.d.aJ
import androidx.compose.d.au
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.d.t
import androidx.compose.e.g.X
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.e.s.b.o
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

object StyledButton {
    private val defaultStyle = bS(0, false, o.a.d(), 0, null, null, null, 121, null)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Button(
        state: j,
        modifier: Modifier?,
        enabled: Boolean,
        textStyle: TextStyle?,
        colors: bb?,
        icon: Function3<*, Composer, Int, Unit>?,
        label: Function2<Composer, Int, Unit>?,
        content: Function2<Composer, Int, Unit>?,
        prefix: Function2<Composer, Int, Unit>?,
        suffix: Function2<Composer, Int, Unit>?,
        placeholder: Function2<Composer, Int, Unit>?,
        singleLine: Boolean,
        cursorBrush: b?,
        passwordChar: Char,
        contentStyle: bS?,
        contentPadding: P?,
        trailingContent: Function2<Composer, Int, Unit>?,
        interactionSource: X?,
        shape: aV?,
        border: `as`?,
        bodyContent: MutableInteractionSource?,
        parentComposer: Composer,
        changed: Int,
        changed1: Int,
        changed2: Int,
        defaults: Int,
    ) {
        var modifier = modifier
        var enabled = enabled
        var textStyle = textStyle
        var colors = colors
        var icon = icon
        var label = label
        var content = content
        var prefix = prefix
        var suffix = suffix
        var placeholder = placeholder
        var singleLine = singleLine
        var cursorBrush = cursorBrush
        var passwordChar = passwordChar
        var contentStyle = contentStyle
        var contentPadding = contentPadding
        var trailingContent = trailingContent
        var interactionSource = interactionSource
        var shape = shape
        var border = border
        var bodyContent = bodyContent

        val composer = parentComposer.c(-572462627)
        var changedBits = changed
        var changedBits1 = changed1
        var changedBits2 = changed2

        // The defaults mask has one bit per parameter, in declaration order: 1 is state, 2
        // modifier, and so on up to 0x100000 for bodyContent. A set bit means the caller omitted
        // that argument.
        if ((defaults and 1) != 0) {
            // Each parameter has a 3-bit field in a change mask. changed holds state through
            // suffix starting at bit 1, changed1 holds placeholder through border, and changed2
            // holds bodyContent. Here 6 marks an omitted argument, 4 a differing value and 2 an
            // equal value.
            changedBits = changedBits or 6
        } else if ((changed and 6) == 0) {
            changedBits = changedBits or (if (composer.b(state)) 4 else 2)
        }
        if ((defaults and 2) != 0) {
            changedBits = changedBits or 48
        } else if ((changed and 0x30) == 0) {
            changedBits = changedBits or (if (composer.b(modifier)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            changedBits = changedBits or 384
        } else if ((changed and 0x180) == 0) {
            changedBits = changedBits or (if (composer.b(enabled)) 256 else 128)
        }
        // textStyle, colors, interactionSource, shape and border get their defaults computed at
        // run time, so an omitted one is marked 1024 (unknown) rather than the fixed 6 pattern.
        if ((changed and 0xc00) == 0) {
            changedBits = changedBits or (if ((defaults and 8) == 0 && composer.b(textStyle)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            // For colors, bit 0x8000 of changed chooses which of the two composer comparisons is
            // used.
            val colorsChanged = if ((changed and 0x8000) == 0) composer.b(colors) else composer.c(colors)
            changedBits = changedBits or (if ((defaults and 0x10) == 0 && colorsChanged) 16384 else 8192)
        }
        if ((defaults and 0x20) != 0) {
            changedBits = changedBits or 196608
        } else if ((changed and 0x30000) == 0) {
            changedBits = changedBits or (if (composer.c(icon)) 131072 else 65536)
        }
        if ((defaults and 0x40) != 0) {
            changedBits = changedBits or 1572864
        } else if ((changed and 0x180000) == 0) {
            changedBits = changedBits or (if (composer.c(label)) 1048576 else 524288)
        }
        if ((defaults and 0x80) != 0) {
            changedBits = changedBits or 12582912
        } else if ((changed and 0xc00000) == 0) {
            changedBits = changedBits or (if (composer.c(content)) 8388608 else 4194304)
        }
        if ((defaults and 0x100) != 0) {
            changedBits = changedBits or 100663296
        } else if ((changed and 0x6000000) == 0) {
            changedBits = changedBits or (if (composer.c(prefix)) 67108864 else 33554432)
        }
        if ((defaults and 0x200) != 0) {
            changedBits = changedBits or 805306368
        } else if ((changed and 0x30000000) == 0) {
            changedBits = changedBits or (if (composer.c(suffix)) 536870912 else 268435456)
        }
        if ((defaults and 0x400) != 0) {
            changedBits1 = changedBits1 or 6
        } else if ((changed1 and 6) == 0) {
            changedBits1 = changedBits1 or (if (composer.c(placeholder)) 4 else 2)
        }
        if ((defaults and 0x800) != 0) {
            changedBits1 = changedBits1 or 48
        } else if ((changed1 and 0x30) == 0) {
            changedBits1 = changedBits1 or (if (composer.b(singleLine)) 32 else 16)
        }
        if ((defaults and 0x1000) != 0) {
            changedBits1 = changedBits1 or 384
        } else if ((changed1 and 0x180) == 0) {
            changedBits1 = changedBits1 or (if (composer.b(cursorBrush)) 256 else 128)
        }
        if ((defaults and 0x2000) != 0) {
            changedBits1 = changedBits1 or 3072
        } else if ((changed1 and 0xc00) == 0) {
            changedBits1 = changedBits1 or (if (composer.a(passwordChar)) 2048 else 1024)
        }
        if ((defaults and 0x4000) != 0) {
            changedBits1 = changedBits1 or 24576
        } else if ((changed1 and 0x6000) == 0) {
            changedBits1 = changedBits1 or (if (composer.b(contentStyle)) 16384 else 8192)
        }
        if ((defaults and 0x8000) != 0) {
            changedBits1 = changedBits1 or 196608
        } else if ((changed1 and 0x30000) == 0) {
            changedBits1 = changedBits1 or (if (composer.b(contentPadding)) 131072 else 65536)
        }
        if ((defaults and 0x10000) != 0) {
            changedBits1 = changedBits1 or 1572864
        } else if ((changed1 and 0x180000) == 0) {
            changedBits1 = changedBits1 or (if (composer.c(trailingContent)) 1048576 else 524288)
        }
        if ((changed1 and 0xc00000) == 0) {
            changedBits1 = changedBits1 or
                (if ((defaults and 0x20000) == 0 && composer.b(interactionSource)) 8388608 else 4194304)
        }
        if ((changed1 and 0x6000000) == 0) {
            changedBits1 = changedBits1 or
                (if ((defaults and 0x40000) == 0 && composer.b(shape)) 67108864 else 33554432)
        }
        if ((changed1 and 0x30000000) == 0) {
            changedBits1 = changedBits1 or
                (if ((defaults and 0x80000) == 0 && composer.b(border)) 536870912 else 268435456)
        }
        if ((defaults and 0x100000) != 0) {
            changedBits2 = changedBits2 or 6
        } else if ((changed2 and 6) == 0) {
            changedBits2 = changedBits2 or (if (composer.b(bodyContent)) 4 else 2)
        }

        // Nothing changed since the last composition: skip the body.
        if ((changedBits and 0x12492493) == 306783378 &&
            (changedBits1 and 0x12492493) == 306783378 &&
            (changedBits2 and 3) == 2 &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            composer.j()
            // Bit 0 of changed is set only by the restart call at the bottom of Button. Those
            // arguments already carry the resolved defaults, so the values are kept and only the
            // affected change fields are cleared.
            if ((changed and 1) != 0 && !composer.d()) {
                composer.skipToGroupEnd()
                if ((defaults and 8) != 0) {
                    // Clearing the whole field leaves 0, so code further in cannot treat a
                    // computed default as unchanged.
                    changedBits = changedBits and 0x1c00.inv()
                }
                if ((defaults and 0x10) != 0) {
                    changedBits = changedBits and 0xe000.inv()
                }
                if ((defaults and 0x20000) != 0) {
                    changedBits1 = changedBits1 and 0x1c00000.inv()
                }
                if ((defaults and 0x40000) != 0) {
                    changedBits1 = changedBits1 and 0xe000000.inv()
                }
                if ((defaults and 0x80000) != 0) {
                    changedBits1 = changedBits1 and 0x70000000.inv()
                }
            } else {
                if ((defaults and 2) != 0) {
                    modifier = Modifier
                }
                if ((defaults and 4) != 0) {
                    enabled = true
                }
                if ((defaults and 8) != 0) {
                    // This default is read from the composer, so it can differ between calls; that
                    // is why its change field is cleared just below.
                    textStyle = composer.a(bj.a()) as TextStyle
                    changedBits = changedBits and 0x1c00.inv()
                }
                if ((defaults and 0x10) != 0) {
                    colors = bb.b(false, null, null, 7, null)
                    changedBits = changedBits and 0xe000.inv()
                }
                if ((defaults and 0x20) != 0) {
                    icon = null
                }
                if ((defaults and 0x40) != 0) {
                    label = null
                }
                if ((defaults and 0x80) != 0) {
                    content = null
                }
                if ((defaults and 0x100) != 0) {
                    prefix = null
                }
                if ((defaults and 0x200) != 0) {
                    suffix = null
                }
                if ((defaults and 0x400) != 0) {
                    placeholder = null
                }
                if ((defaults and 0x800) != 0) {
                    singleLine = false
                }
                if ((defaults and 0x1000) != 0) {
                    cursorBrush = null
                }
                if ((defaults and 0x2000) != 0) {
                    // U+2022, a bullet, is used to mask characters when passwordChar is omitted.
                    passwordChar = '\u2022'
                }
                if ((defaults and 0x4000) != 0) {
                    // The shared defaultStyle instance is reused on every call, so no new style is
                    // built per composition.
                    contentStyle = defaultStyle
                }
                if ((defaults and 0x8000) != 0) {
                    contentPadding = null
                }
                if ((defaults and 0x10000) != 0) {
                    trailingContent = null
                }
                if ((defaults and 0x20000) != 0) {
                    // When omitted, interactionSource, shape and border are each obtained through
                    // al, using the current composer.
                    interactionSource = al.a(composer, 6)
                    changedBits1 = changedBits1 and 0x1c00000.inv()
                }
                if ((defaults and 0x40000) != 0) {
                    shape = al.a.b(composer, 6)
                    changedBits1 = changedBits1 and 0xe000000.inv()
                }
                if ((defaults and 0x80000) != 0) {
                    border = al.a(
                        al.a,
                        0.0f,
                        androidx.compose.e.t.d.c(10.0f),
                        0.0f,
                        androidx.compose.e.t.d.c(10.0f),
                        5,
                    )
                    changedBits1 = changedBits1 and 0x70000000.inv()
                }
                if ((defaults and 0x100000) != 0) {
                    bodyContent = null
                }
            }
            composer.k()

            composer.b(-1027607830)
            val cachedPasswordVisible = composer.r()
            // The Boolean state is created, starting as false, only when the stored slot holds the
            // Composer.Empty marker; later passes reuse the stored instance.
            val passwordVisible = (
                if (cachedPasswordVisible == Composer.Empty) {
                    val created = t.a(false, null, 2, null)
                    composer.a(created)
                    created
                } else {
                    cachedPasswordVisible
                }
                ) as au<Boolean>
            composer.h()

            composer.b(-1027602076)
            // A non-null bodyContent from the caller is used directly. Otherwise a
            // MutableInteractionSource instance is created once and kept in the slot.
            var resolvedInteraction = bodyContent
            if (resolvedInteraction == null) {
                composer.b(-1027601425)
                val cachedInteraction = composer.r()
                resolvedInteraction = (
                    if (cachedInteraction == Composer.Empty) {
                        val created = androidx.compose.a.c.c.b()
                        composer.a(created)
                        created
                    } else {
                        cachedInteraction
                    }
                    ) as MutableInteractionSource
                composer.h()
            }
            val fieldInteraction: MutableInteractionSource = resolvedInteraction
            composer.h()

            // An unspecified style color (16L) falls back to the colors' text color.
            composer.b(-1027598946)
            val styleColor = textStyle!!.g()
            // The packed flags pass three fields on to textColor. Shape moves from changedBits1
            // bits 25-27 to bits 1-3, enabled from changedBits bits 7-9 to bits 4-6, and
            // singleLine from changedBits1 bits 4-6 to bits 7-9.
            val textColor = if (styleColor != 16L) {
                styleColor
            } else {
                (
                    ButtonColors.textColor(
                        shape,
                        enabled,
                        singleLine,
                        fieldInteraction,
                        composer,
                        (0xe and (changedBits1 shr 24)) or (0x70 and (changedBits shr 3)) or
                            (0x380 and (changedBits1 shl 3)),
                    ).b() as Color
                    ).b
            }
            composer.h()

            // 16777214 is 0xFFFFFE, the defaults mask for the TextStyle constructor. Only bit 0 is
            // clear, so only textColor counts as given and every other slot takes its default.
            val mergedStyle = textStyle.a(
                TextStyle(
                    textColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0,
                    0, 0L, null, null, null, 0, 0, null, 16777214, null,
                ),
            )

            val baseTypography = MaterialTheme.b(composer, MaterialTheme.b)
            composer.b(-1027591505)
            val typographyChanged = composer.b(baseTypography)
            val cachedTypography = composer.r()
            // The adjusted copy is rebuilt only on the first pass or when baseTypography differs.
            // Otherwise the stored copy is reused, so typography keeps one identity across
            // recompositions.
            val typography = if (typographyChanged || cachedTypography == Composer.Empty) {
                // 32255 is 0x7DFF, the defaults mask for Typography.a. Only bit 9 is clear, so only
                // the tenth argument, baseTypography.e(), replaces a value in the copy.
                val adjusted = Typography.a(
                    baseTypography, null, null, null, null, null, null, null, null, null, baseTypography.e(),
                    null, null, null, null, null, 32255,
                )
                composer.a(adjusted)
                adjusted
            } else {
                cachedTypography as Typography
            }
            composer.h()

            Z.a(
                null,
                null,
                typography,
                rememberComposableLambda(
                    851111857,
                    true,
                    { contentComposer: Composer, contentChanged: Int ->
                        if ((contentChanged and 3) == 2 && contentComposer.skipping) {
                            contentComposer.skipToGroupEnd()
                        } else {
                            // Provides the selection colors to the field content.
                            val selectionColors = androidx.compose.a.i.d.aF.a().a(shape!!.g())
                            // Every parameter, already resolved above, is captured by
                            // ButtonContent. Changing the order of this argument list must match
                            // ButtonContent's constructor.
                            val fieldContent = rememberComposableLambda(
                                1077375729,
                                true,
                                ButtonContent(
                                    icon, modifier, shape, enabled, state, singleLine, fieldInteraction, colors,
                                    label, content, prefix, suffix, placeholder, border, cursorBrush, mergedStyle,
                                    contentStyle, contentPadding, trailingContent, passwordChar, passwordVisible,
                                    interactionSource,
                                ),
                                contentComposer,
                                54,
                            ) as Function2<Composer, Int, Unit>
                            C.a(selectionColors, fieldContent, contentComposer, 56)
                        }
                        Unit
                    },
                    composer,
                    54,
                ) as Function2<Composer, Int, Unit>,
                composer,
                3072,
                3,
            )
        }

        // When the composer returns a scope, Button can be re-run with the same arguments. changed
        // or 1 sets bit 0 so the rerun keeps the resolved values rather than computing defaults
        // again.
        val scope = composer.l()
        if (scope != null) {
            scope.a { nextComposer: Composer, _: Int ->
                Button(
                    state, modifier, enabled, textStyle, colors, icon, label, content, prefix, suffix,
                    placeholder, singleLine, cursorBrush, passwordChar, contentStyle, contentPadding,
                    trailingContent, interactionSource, shape, border, bodyContent, nextComposer,
                    aJ.a(changed or 1), aJ.a(changed1), aJ.a(changed2), defaults,
                )
            }
        }
    }

    /**
     * getValue and setValue give callers a plain Boolean view of the au<Boolean> that Button
     * stores as passwordVisible.
     */
    @JvmStatic
    fun getValue(passwordVisible: au<Boolean>): Boolean {
        return passwordVisible.b()
    }

    @JvmStatic
    fun setValue(passwordVisible: au<Boolean>, value: Boolean) {
        passwordVisible.a(value)
    }
}
