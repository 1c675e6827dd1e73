package ru.cyvovik.launcher.ui.components.field

import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.cyvovik.launcher.app.components.root.Dimens

/** A one-line outlined text field; a non-empty [error] shows under it and puts it in its error state. */
@Composable
fun Username(
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String = "",
    error: String = "",
    modifier: Modifier = Modifier,
) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.heightIn(min = Dimens.dp(60)),
        textStyle = MaterialTheme.typography.headlineMedium,
        placeholder = if (placeholder.isEmpty()) null else { { Text(placeholder) } },
        supportingText = if (error.isEmpty()) null else { { Text(error) } },
        isError = error.isNotEmpty(),
        singleLine = true,
        // Typed text in the colour of the form's other text.
        colors = OutlinedTextFieldDefaults.colors(
            focusedTextColor = LocalContentColor.current,
            unfocusedTextColor = LocalContentColor.current,
        ),
    )
}
