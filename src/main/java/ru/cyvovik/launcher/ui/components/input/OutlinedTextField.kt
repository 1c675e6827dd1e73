/*
 * Wraps Material's OutlinedSecureTextField with the slots that LabeledTextField builds, so every
 * field made through LabeledTextField masks its input. Null slots are passed on unchanged, which
 * leaves those areas out of the field.
 */
package ru.cyvovik.launcher.ui.components.input

import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedSecureTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldLabelScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

/** The outlined field under LabeledTextField: a password field, its characters masked. */
@Composable
fun OutlinedTextField(
    state: TextFieldState,
    modifier: Modifier,
    textStyle: TextStyle,
    placeholder: (@Composable () -> Unit)?,
    label: (@Composable TextFieldLabelScope.() -> Unit)?,
    supporting: (@Composable () -> Unit)?,
    isError: Boolean,
    onKeyboardAction: KeyboardActionHandler?,
) {
    // Only the typed-text colours are overridden, and LocalContentColor is read at composition.
    // The border, label and error colours keep the OutlinedTextFieldDefaults values.
    OutlinedSecureTextField(
        state = state,
        modifier = modifier,
        textStyle = textStyle,
        label = label,
        placeholder = placeholder,
        supportingText = supporting,
        isError = isError,
        onKeyboardAction = onKeyboardAction,
        // Typed text in the colour of the form's other text.
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = LocalContentColor.current,
            unfocusedTextColor = LocalContentColor.current,
        ),
    )
}
