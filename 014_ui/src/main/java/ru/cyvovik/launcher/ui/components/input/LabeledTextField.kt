package ru.cyvovik.launcher.ui.components.input

import androidx.compose.a.aO
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import ru.cyvovik.launcher.app.components.root.dpOf

@Composable
fun LabeledTextField(
    state: TextFieldState,
    modifier: Modifier = Modifier,
    value: String = "",
    label: String = "",
    supportingText: String = "",
    textStyle: TextStyle = MaterialTheme.typography.headlineMedium,
    minHeight: Dp = dpOf(60),
    decoration: aO? = null
) {
    // Any non-empty supporting text also puts the field into its error state, so it cannot be used
    // as a neutral hint.
    val hasSupporting = supportingText.isNotEmpty()

    // This value is shown only as leading content. The edited text comes from state.
    val hasValue = value.isNotEmpty()

    val leading: (@Composable androidx.compose.a.c.a.() -> Unit)? =
        if (!hasValue) null
        else {
            { Text(value) }
        }

    // Empty strings become null slots, so the field leaves out that area instead of drawing empty
    // text.
    val labelSlot: (@Composable () -> Unit)? =
        if (label.isEmpty()) null
        else {
            { Text(label) }
        }

    val supportingSlot: (@Composable () -> Unit)? =
        if (supportingText.isEmpty()) null
        else {
            { Text(supportingText) }
        }

    OutlinedTextField(
        state = state,
        modifier = modifier.heightIn(min = minHeight),
        textStyle = textStyle,
        leading = leading,
        label = labelSlot,
        supporting = supportingSlot,
        isError = hasSupporting,
        decoration = decoration,
    )
}
