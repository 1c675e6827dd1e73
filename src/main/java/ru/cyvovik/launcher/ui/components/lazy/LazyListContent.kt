/*
 * Renders annotated text and reports which character offset the pointer hovers over or taps.
 * ClickableText keeps the latest text layout in remembered state through storeLayout, and both
 * pointer handlers pass that state to hitTestIndex to turn a pointer position into an offset.
 * Hover reporting runs in a launched coroutine that loops over pointer events, while tap detection
 * runs next to it in the same scope. Until the first layout arrives, every hit resolves to null,
 * so taps are ignored and hover reports null.
 */
package ru.cyvovik.launcher.ui.components.lazy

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

@Composable
fun ClickableText(
    text: AnnotatedString,
    onHover: (Int?) -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (Int) -> Unit,
) {
    // Written by onTextLayout and read by the pointer handlers, so hit tests always use the most
    // recent layout.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    // Hover tracking runs in its own coroutine so that tap detection below is not blocked by it;
    // both end when the input block restarts with new callbacks.
    val pointerModifier = Modifier.pointerInput(onClick, onHover) {
        coroutineScope {
            launch {
                observePointerPosition(PointerEventPass.Main) { pos ->
                    onHover(hitTestIndex(layoutResult, pos))
                }
            }
            // A tap outside the text yields null and is dropped, so onClick only receives real
            // offsets.
            detectTapGestures(onTap = { pos ->
                hitTestIndex(layoutResult, pos)?.let { onClick(it) }
            })
        }
    }
    BasicText(
        text = text,
        modifier = modifier.then(pointerModifier),
        style = style,
        onTextLayout = { storeLayout(layoutResult, onTextLayout, it) },
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        inlineContent = inlineContent
    )
}

/**
 * Reports the position of the first pointer change in each event seen in the given pass, until the
 * calling coroutine is cancelled.
 */
suspend fun PointerInputScope.observePointerPosition(pass: PointerEventPass, onMove: (Offset) -> Unit) {
    coroutineScope {
        val context = currentCoroutineContext()
        awaitPointerEventScope {
            while (context.isActive) {
                val event = awaitPointerEvent(pass)
                // Events with an empty change list report nothing.
                event.changes.firstOrNull()?.let { onMove(it.position) }
            }
        }
    }
}

private fun storeLayout(
    layoutResult: MutableState<TextLayoutResult?>,
    onTextLayout: (TextLayoutResult) -> Unit,
    layout: TextLayoutResult
) {
    // The layout is stored before the caller's callback runs.
    layoutResult.value = layout
    onTextLayout(layout)
}

// Character offset under pos, or null when pos lies outside the laid-out text.
fun hitTestIndex(layoutResult: MutableState<TextLayoutResult?>, pos: Offset): Int? {
    val layout = layoutResult.value ?: return null
    val hitArea = layout.multiParagraph
    // With width 200 and height 40, (0, 0) and (200, 40) still map to an offset, while (201, 10)
    // gives null.
    return if (pos.x >= 0 && pos.y >= 0 && pos.x <= hitArea.width && pos.y <= hitArea.height)
        // Maps the position to a character offset in the laid-out text.
        hitArea.getOffsetForPosition(pos) else null
}
