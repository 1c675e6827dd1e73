/*
 * Shows a bordered, centred input for a numeric code whose text the caller owns. Each edit is
 * filtered before it goes back through onValueChange. The value is shown through
 * DelimitedTextFilter, which changes only how it is displayed. One interaction source reports
 * focus, and focus together with an empty value decides whether the fixed placeholder is drawn.
 */
package ru.cyvovik.launcher.ui.components.input

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.cyvovik.launcher.app.components.root.Dimens
import ru.cyvovik.launcher.ui.resources.DelimitedTextFilter

@Composable
fun CodeInput(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    minHeight: Dp = Dimens.dp(60)
) {
    // The source is remembered so it survives recomposition, because BasicTextField and the focus
    // state below must watch the same instance.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()

    // Pasting "12-34 5678" gives "123456": non-digits are dropped first and the rest is cut to
    // six.
    BasicTextField(
        value = value,
        onValueChange = { text ->
            // Only digits are kept, at most six of them
            onValueChange(
                text
                    .filter { it.isDigit() }
                    .take(6)
            )
        },
        interactionSource = interactionSource,
        textStyle = MaterialTheme.typography.headlineMedium.copy(
            textAlign = TextAlign.Center
        ),
        visualTransformation = DelimitedTextFilter("...-..."),
        modifier = modifier
            .heightIn(min = minHeight)
            .border(
                width = 1.dp,
                color = MaterialTheme.colorScheme.outline,
                shape = RoundedCornerShape(Dimens.dp(4))
            ),
        decorationBox = { innerTextField ->
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // While the value is empty, the inner field is capped at 2.dp wide, so only about
                // a cursor's width sits in the centre. The cap is dropped once any digit arrives.
                val placeholderModifier =
                    if (value.isEmpty()) Modifier.widthIn(max = 2.dp) else Modifier

                Box(modifier = placeholderModifier) {
                    innerTextField()
                }

                // The placeholder is hidden on focus even while the value is empty, which leaves
                // only the narrow cursor area visible.
                if (value.isEmpty() && !focused) {
                    Text(
                        text = "XXX-XXX",
                        style = MaterialTheme.typography.headlineMedium,
                    )
                }
            }
        }
    )
}
