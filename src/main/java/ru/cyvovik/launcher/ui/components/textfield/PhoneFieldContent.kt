/*
 * Draws a text field's decoration around the inner content slot it is given. All field settings
 * are fixed at construction, so each call brings only content, composer and changed. Unless
 * skipped, it forwards the stored settings, the content, 16 by 10 padding and a remembered
 * FieldContainer built from enabled, isError, interactionSource, colors and shape to al.a.a.
 */
package ru.cyvovik.launcher.ui.components.textfield

import androidx.compose.c.aV
import androidx.compose.c.al
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.e.g.X
import androidx.compose.e.s.b.F

internal class PhoneFieldContent(
    private val text: String,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val visualTransformation: F,
    private val interactionSource: MutableInteractionSource,
    private val isError: Boolean,
    private val label: ((Composer, Int) -> Unit)?,
    private val placeholder: ((Composer, Int) -> Unit)?,
    private val leadingIcon: ((Composer, Int) -> Unit)?,
    private val trailingIcon: ((Composer, Int) -> Unit)?,
    private val prefix: ((Composer, Int) -> Unit)?,
    private val suffix: ((Composer, Int) -> Unit)?,
    private val supportingText: ((Composer, Int) -> Unit)?,
    private val colors: aV,
    private val shape: X
) : ((Composer, Int) -> Unit, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        content: (Composer, Int) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // A zero content slot means the caller did not report it, so composer.c(content) decides
        // between 4 and 2.
        if (changed and 6 == 0) {
            dirty = dirty or (if (composer.c(content)) 4 else 2)
        }

        // 0x13 is 19 and 18 is 0b10010. The skipToGroupEnd() branch needs bit 0 clear and bits 1
        // and 4 set; any other mix builds the field.
        if (dirty and 0x13 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The two values are passed in the order 16 then 10, both through d.c.
            val contentPadding = androidx.compose.a.d.al.a(
                androidx.compose.e.t.d.c(16.0F),
                androidx.compose.e.t.d.c(10.0F)
            )
            // 0x70 and (dirty shl 3) moves content's slot from bits 1-3 to bits 4-6, so a dirty of
            // 4 becomes 32.
            al.a.a(text,
                content,
                enabled,
                singleLine,
                visualTransformation,
                interactionSource,
                isError,
                label,
                placeholder,
                leadingIcon,
                trailingIcon,
                prefix,
                suffix,
                supportingText,
                colors,
                contentPadding,
                rememberComposableLambda(-268707925, true, FieldContainer(enabled, isError, interactionSource, colors, shape),
                    composer, 54) as (Composer, Int) -> Unit,
                composer, 0x70 and (dirty shl 3), 14352384, 0
            )
        }
    }
}
