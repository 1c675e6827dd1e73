/*
 * Wraps an outlined text field driven by a caller-owned TextFieldState. Each optional string
 * argument becomes a slot only when it is non-empty; an empty one gives a null slot rather than an
 * empty Text. The height is raised to at least minHeight on top of the caller's modifier.
 */
package ru.cyvovik.launcher.ui.components.input

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import ru.cyvovik.launcher.app.components.root.Dimens

@Composable
fun LabeledTextField(
    state: TextFieldState,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    label: String = "",
    supportingText: String = "",
    textStyle: TextStyle = MaterialTheme.typography.headlineMedium,
    minHeight: Dp = Dimens.dp(60),
    onKeyboardAction: KeyboardActionHandler? = null
) {
    // Any non-empty supporting text also sets isError below, so this text always appears in the
    // error state. Passing "" removes both the text and the error flag.
    val hasSupporting = supportingText.isNotEmpty()

    // The placeholder shows only while the field is empty. The edited text comes from state.
    val hasPlaceholder = placeholder.isNotEmpty()

    val placeholderSlot: (@Composable () -> Unit)? =
        if (!hasPlaceholder) null
        else {
            { Text(placeholder) }
        }

    val labelSlot: (@Composable TextFieldLabelScope.() -> Unit)? =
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
        placeholder = placeholderSlot,
        label = labelSlot,
        supporting = supportingSlot,
        isError = hasSupporting,
        onKeyboardAction = onKeyboardAction,
    )
}
