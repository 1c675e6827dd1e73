/*
 * Builds clickable text from a plain string. LabeledButton wraps the label and forwards everything
 * to labeledButtonContent, which adds a hand pointer icon and calls ClickableText. The click
 * callback drops its Int argument and runs action. onHover is forwarded untouched, so hover
 * reports come straight from ClickableText.
 */
package ru.cyvovik.launcher.ui.components.state

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import ru.cyvovik.launcher.ui.components.lazy.ClickableText

/**
 * Wraps the plain label in an AnnotatedString and passes every other argument through unchanged.
 */
@Composable
fun LabeledButton(
    label: String,
    action: () -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onHover: (Int?) -> Unit = {},
) {
    // Named arguments keep this call correct even if parameter order changes, and only the label
    // is transformed on the way through.
    labeledButtonContent(
        content = AnnotatedString(label),
        action = action,
        modifier = modifier,
        style = style,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        inlineContent = inlineContent,
        onTextLayout = onTextLayout,
        onHover = onHover,
    )
}

/**
 * Private, so this AnnotatedString form is reachable only through LabeledButton. The hand icon is
 * appended after the caller's modifier, so the caller's modifiers still apply first.
 */
@Composable
private fun labeledButtonContent(
    content: AnnotatedString,
    action: () -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onHover: (Int?) -> Unit = {},
) {
    // Arguments are positional, so their order must match ClickableText's parameters.
    ClickableText(
        content,
        onHover,
        modifier.pointerHoverIcon(PointerIcon.Hand),
        style,
        softWrap,
        overflow,
        maxLines,
        inlineContent,
        onTextLayout,
        // A click anywhere on the text runs the action, the offset is ignored
        { _: Int -> action() }
    )
}
