@file:JvmName("ItemList")

package ru.cyvovik.launcher.ui.components.state

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Text that reports the character offset under a tap to [onClick] and under the pointer to [onHover]. */
@Composable
fun showClickableText(
    text: AnnotatedString,
    onHover: (Int?) -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (Int) -> Unit
) {
    // Stays null until the first layout pass, so taps before it are ignored and hovers report
    // null.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Keyed on both callbacks, so the input block restarts with the current lambdas when either
    // changes.
    val pointerModifier = Modifier.pointerInput(onClick, onHover) {
        coroutineScope {
            // Hover tracking runs in its own coroutine because detectTapGestures suspends for as
            // long as this block runs; both end when the block restarts.
            launch {
                // Positions are only read, never consumed, so tap detection still receives the
                // same events.
                collectPointerPositions(this@pointerInput, PointerEventPass.Main) { position ->
                    onHover(indexAt(layoutResult, position))
                }
            }
            detectTapGestures(onTap = { position ->
                indexAt(layoutResult, position)?.let { onClick(it) }
            })
        }
    }
    BasicText(
        text = text,
        modifier = modifier.then(pointerModifier),
        style = style,
        onTextLayout = {
            layoutResult.value = it
            onTextLayout(it)
        },
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent
    )
}

/** Reports pointer positions seen on [pass] until the calling coroutine is no longer active. */
suspend fun collectPointerPositions(
    scope: PointerInputScope,
    pass: PointerEventPass,
    onMove: (Offset) -> Unit
) {
    coroutineScope {
        val context = currentCoroutineContext()
        scope.awaitPointerEventScope {
            // Checked once per event, so a cancelled collector stops at the next event it
            // receives.
            while (context.isActive) {
                val event = awaitPointerEvent(pass)
                // Only the first pointer is reported. Events without changes are skipped.
                event.changes.firstOrNull()?.let { onMove(it.position) }
            }
        }
    }
}

/** Character offset at [position], or null when there is no layout or the position lies outside it. */
fun indexAt(
    layoutResult: MutableState<TextLayoutResult?>,
    position: Offset
): Int? {
    val multiParagraph = layoutResult.value?.multiParagraph ?: return null
    val inside = position.x >= 0f && position.y >= 0f &&
        position.x <= multiParagraph.width && position.y <= multiParagraph.height
    // getOffsetForPosition maps points beyond the text to the nearest offset, so the bounds check
    // returns null there instead.
    return if (inside) multiParagraph.getOffsetForPosition(position) else null
}
