package ru.cyvovik.launcher.ui.components.textfield

import androidx.compose.c.aV
import androidx.compose.c.al
import androidx.compose.d.d.w
import androidx.compose.d.m
import androidx.compose.e.g.X
import androidx.compose.e.s.b.F

internal class PhoneFieldContent(
    private val text: String,
    private val enabled: Boolean,
    private val readOnly: Boolean,
    private val textStyle: F,
    private val interactionSource: androidx.compose.a.c.l,
    private val singleLine: Boolean,
    private val label: ((m, Int) -> Unit)?,
    private val placeholder: ((m, Int) -> Unit)?,
    private val leadingIcon: ((m, Int) -> Unit)?,
    private val trailingIcon: ((m, Int) -> Unit)?,
    private val prefix: ((m, Int) -> Unit)?,
    private val suffix: ((m, Int) -> Unit)?,
    private val supportingText: ((m, Int) -> Unit)?,
    private val colors: aV,
    private val modifier: X
) : ((m, Int) -> Unit, m, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        content: (m, Int) -> Unit,
        composer: m,
        changed: Int
    ) {
        var dirty = changed
        // Bits 1-2 of changed describe content. When both are zero its state is worked out here: 4
        // if c(content) is true, 2 otherwise.
        if (changed and 6 == 0) {
            dirty = dirty or (if (composer.c(content)) 4 else 2)
        }

        // 0x13 is 19 and 18 is 0b10010. The m() branch needs bit 0 clear and bits 1 and 4 set; any
        // other mix builds the field.
        if (dirty and 0x13 == 18 && composer.c()) {
            composer.m()
        } else {
            // The padding is built from 16 and 10, in that order, and passed on as contentPadding.
            val contentPadding = androidx.compose.a.d.al.a(
                androidx.compose.e.t.d.c(16.0F),
                androidx.compose.e.t.d.c(10.0F)
            )
            al.a.a(text,
                content,
                enabled,
                readOnly,
                textStyle,
                interactionSource,
                singleLine,
                label,
                placeholder,
                leadingIcon,
                trailingIcon,
                prefix,
                suffix,
                supportingText,
                colors,
                contentPadding,
                w.a(-268707925, true, FieldContainer(enabled, singleLine, interactionSource, colors, modifier),
                    composer, 54) as (m, Int) -> Unit,
                composer, 0x70 and (dirty shl 3), 14352384, 0
            )
        }
    }
}
