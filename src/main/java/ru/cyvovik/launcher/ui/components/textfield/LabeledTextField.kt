/*
 * Resolves the field's optional arguments from the defaults mask and builds a per-parameter dirty
 * mask, then either skips or draws the field. When it draws, the label, placeholder and supporting
 * strings become composable slots only when they are non-empty, and these slots go to
 * StyledButton.Button together with state, the resolved style, the min height applied through aH.b
 * and the leading icon. After that it registers a restart lambda that holds the resolved values
 * and re-enters through renderUpdate.
 */
package ru.cyvovik.launcher.ui.components.textfield

import androidx.compose.a.d.P
import androidx.compose.a.d.aH
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.d.aJ
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

import ru.cyvovik.launcher.app.components.root.Dimens

@Suppress("UNCHECKED_CAST")
fun LabeledTextField(
    state: androidx.compose.a.i.b.j,
    modifier: Modifier?,
    label: String?,
    placeholder: String?,
    supportingText: String?,
    textStyle: TextStyle?,
    minHeight: Float,
    additionalLeadingIcon: P?,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val restartComposer = composer.c(474210987)
    var currentModifier = modifier
    var currentLabel = label
    var currentPlaceholder = placeholder
    var currentSupportingText = supportingText
    var currentTextStyle = textStyle
    var currentMinHeight = minHeight
    var currentLeadingIcon = additionalLeadingIcon
    // dirty starts from changed, so any slot whose bits the caller already set is not compared
    // again below.
    var dirty = changed
    // Slots are state 0x6, modifier 0x30, label 0x180, placeholder 0xc00, supportingText 0x6000,
    // textStyle 0x30000, minHeight 0x180000 and leading icon 0xc00000. Defaults bits run in the
    // same order, from 1 up to 0x80.
    if (defaults and 1 != 0) {
        dirty = dirty or 6
    } else if (changed and 6 == 0) {
        // For example, b(state) returning true marks the state slot 4, and false marks it 2.
        dirty = dirty or (if (restartComposer.b(state)) 4 else 2)
    }
    if (defaults and 2 != 0) {
        dirty = dirty or 48
    } else if (changed and 0x30 == 0) {
        dirty = dirty or (if (restartComposer.b(currentModifier)) 32 else 16)
    }
    if (defaults and 4 != 0) {
        dirty = dirty or 384
    } else if (changed and 0x180 == 0) {
        dirty = dirty or (if (restartComposer.b(currentLabel)) 256 else 128)
    }
    if (defaults and 8 != 0) {
        dirty = dirty or 3072
    } else if (changed and 0xc00 == 0) {
        dirty = dirty or (if (restartComposer.b(currentPlaceholder)) 2048 else 1024)
    }
    if (defaults and 0x10 != 0) {
        dirty = dirty or 24576
    } else if (changed and 0x6000 == 0) {
        dirty = dirty or (if (restartComposer.b(currentSupportingText)) 16384 else 8192)
    }
    if (changed and 0x30000 == 0) {
        // textStyle and minHeight are compared only when not defaulted. A defaulted one is marked
        // 65536 or 524288.
        dirty = dirty or (if (defaults and 0x20 == 0 && restartComposer.b(currentTextStyle)) 131072 else 65536)
    }
    if (changed and 0x180000 == 0) {
        dirty = dirty or (if (defaults and 0x40 == 0 && restartComposer.a(currentMinHeight)) 1048576 else 524288)
    }
    if (defaults and 0x80 != 0) {
        dirty = dirty or 12582912
    } else if (changed and 0xc00000 == 0) {
        dirty = dirty or (if (restartComposer.b(currentLeadingIcon)) 8388608 else 4194304)
    }
    // 0x492493 keeps bit 0 plus the lowest bit of each slot (bits 1, 4, 7, 10, 13, 16, 19, 22),
    // and 4793490 is those slot bits without bit 0. A slot marked 4 in its own position clears its
    // lowest bit, so a modifier marked 32 rather than 16 prevents the skip.
    if (dirty and 0x492493 == 4793490 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        restartComposer.j()
        // renderUpdate sets bit 0 of changed. On that path, when d() is false, the captured values
        // stay; only the textStyle and minHeight slots are cleared again.
        if (changed and 1 != 0 && !restartComposer.d()) {
            restartComposer.skipToGroupEnd()
            if (defaults and 0x20 != 0) {
                dirty = dirty and 0x70000.inv()
            }
            if (defaults and 0x40 != 0) {
                dirty = dirty and 0x380000.inv()
            }
        } else {
            if (defaults and 2 != 0) {
                currentModifier = Modifier
            }
            // An empty label, placeholder or supporting text later yields a null slot, so these
            // defaults show nothing.
            if (defaults and 4 != 0) {
                currentLabel = ""
            }
            if (defaults and 8 != 0) {
                currentPlaceholder = ""
            }
            if (defaults and 0x10 != 0) {
                currentSupportingText = ""
            }
            if (defaults and 0x20 != 0) {
                // This is the same call CodeField uses for its base style.
                currentTextStyle = MaterialTheme.b(restartComposer, MaterialTheme.b).e()
                // Bits 16-18 of dirty are shifted right by 6 into bits 10-12 of Button's first
                // flags word, so a defaulted style sends zeros there.
                dirty = dirty and 0x70000.inv()
            }
            if (defaults and 0x40 != 0) {
                currentMinHeight = Dimens.dp(60)
                dirty = dirty and 0x380000.inv()
            }
            // The leading icon slot, bits 22-24, becomes bits 16-18 of Button's second flags word
            // through the same shift by 6.
            if (defaults and 0x80 != 0) {
                currentLeadingIcon = null
            }
        }
        restartComposer.k()

        // After defaults are applied these are non-null. A null passed without its defaults bit
        // throws NullPointerException here.
        val labelText = currentLabel!!
        val placeholderText = currentPlaceholder!!
        val supportingTextValue = currentSupportingText!!
        // This is true exactly when supportingSlot below is non-null, and Button receives both.
        val hasSupportingText = supportingTextValue.isNotEmpty()

        // Only the label is chosen between b(1685456562) and h(), and it is the only slot whose
        // lambda is not remembered when its text is empty.
        restartComposer.b(1685456562)
        // Example: label "" gives no label slot, while "Name" gives a slot that draws "Name" with
        // default Text settings.
        val labelSlot = if (labelText.isEmpty()) {
            null
        } else {
            // The slot skips only when slotChanged has bit 0 clear and bit 4 set.
            rememberComposableLambda(629902309, true, { _: androidx.compose.a.c.a, slotComposer: Composer, slotChanged: Int ->
                if (slotChanged and 0x11 == 16 && slotComposer.skipping) {
                    slotComposer.skipToGroupEnd()
                } else {
                    Text(labelText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        slotComposer, 0, 0, 131070)
                }
            }, restartComposer, 54) as (androidx.compose.a.c.a, Composer, Int) -> Unit
        }
        restartComposer.h()

        // This lambda is remembered on every composition, and placeholderText decides only whether
        // it is passed on.
        val placeholderLambda = rememberComposableLambda(-593843377, true, { slotComposer: Composer, slotChanged: Int ->
            if (slotChanged and 3 == 2 && slotComposer.skipping) {
                slotComposer.skipToGroupEnd()
            } else {
                Text(placeholderText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    slotComposer, 0, 0, 131070)
            }
        }, restartComposer, 54)
        // The cast lets the slot be null, which Button receives when the placeholder is "".
        val placeholderSlot = (if (placeholderText.isNotEmpty()) placeholderLambda else null) as ((Composer, Int) -> Unit)?

        val supportingLambda = rememberComposableLambda(316250579, true, { slotComposer: Composer, slotChanged: Int ->
            if (slotChanged and 3 == 2 && slotComposer.skipping) {
                slotComposer.skipToGroupEnd()
            } else {
                Text(supportingTextValue, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, slotComposer, 0, 0, 131070)
            }
        }, restartComposer, 54)
        // Built and chosen the same way as the placeholder, from supportingTextValue.
        val supportingSlot = (if (supportingTextValue.isNotEmpty()) supportingLambda else null) as ((Composer, Int) -> Unit)?

        StyledButton.Button(
            state,
            aH.b(
                currentModifier,
                currentMinHeight,
                0F,
                2
            ),
            false,
            currentTextStyle,
            null,
            labelSlot,
            placeholderSlot,
            null,
            null,
            null,
            supportingSlot,
            hasSupportingText,
            null,
            '\u0000',
            null,
            currentLeadingIcon,
            null,
            null,
            null,
            null,
            null,
            restartComposer,
            (0xe and dirty) or (0x1c00 and (dirty shr 6)),
            0x70000 and (dirty shr 6),
            0,
            2061204
        )
    }
    // When l() returns null, no restart lambda is registered.
    val scope = restartComposer.l()
    if (scope != null) {
        // Resolved values are captured, not the raw arguments, so a restart on the path where d()
        // is false keeps the defaults chosen earlier.
        val restartModifier = currentModifier
        val restartLabel = currentLabel
        val restartPlaceholder = currentPlaceholder
        val restartSupportingText = currentSupportingText
        val restartTextStyle = currentTextStyle
        val restartMinHeight = currentMinHeight
        val restartLeadingIcon = currentLeadingIcon
        // The lambda forwards the original changed and defaults unchanged, and renderUpdate adds
        // bit 0 itself.
        scope.a { restarted: Composer, updateChanged: Int ->
            renderUpdate(state, restartModifier, restartLabel, restartPlaceholder, restartSupportingText,
                restartTextStyle, restartMinHeight, restartLeadingIcon, changed, defaults, restarted, updateChanged)
        }
    }
}

/**
 * renderUpdate re-enters LabeledTextField with changed or 1 wrapped by aJ.a, which selects the
 * captured-value branch, and does not pass updateChanged on.
 */
private fun renderUpdate(state: androidx.compose.a.i.b.j, modifier: Modifier?, label: String?, placeholder: String?, supportingText: String?, textStyle: TextStyle?, minHeight: Float, additionalLeadingIcon: P?, changed: Int, defaults: Int, composer: Composer, updateChanged: Int) {
    LabeledTextField(state, modifier, label, placeholder, supportingText, textStyle, minHeight, additionalLeadingIcon, composer, aJ.a(changed or 1), defaults)
}
