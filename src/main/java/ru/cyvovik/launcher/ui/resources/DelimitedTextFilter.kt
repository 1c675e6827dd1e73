/*
 * Shows typed characters laid into a template for a text field. Slot characters take input in
 * order, and the other template characters appear between them as literals. OffsetMapper moves
 * cursor positions between the raw input and the shown text. It walks the same template, so both
 * directions agree.
 */
package ru.cyvovik.launcher.ui.resources

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class DelimitedTextFilter(
    private val template: String,
    private val slot: Char = '.'
) : VisualTransformation {
    /**
     * Each slot character in the template is one input slot, so "..-.." accepts four characters.
     */
    private val slotCount = template.count { it == slot }
    private val mapper = OffsetMapper(template, slot)

    override fun filter(text: AnnotatedString): TransformedText {
        // Characters beyond the slot count are not shown.
        val input = text.take(slotCount)
        val result = buildString {
            // With no input nothing is shown, not even leading literals.
            if (input.isEmpty()) return@buildString
            var t = 0
            var i = 0

            // For template "..-.." and input "123", the loop emits 1, 2, '-' and 3, then stops
            // because the input is used up, giving "12-3".
            while (t < template.length && i < input.length) {
                if (template[t] == slot) {
                    append(input[i++])
                    t++
                    continue
                }
                append(template[t++])
            }

            // Literals that follow the last filled slot are added, up to the next slot, so "(..)"
            // with input "12" shows "(12)".
            while (t < template.length && template[t] != slot) {
                append(template[t++])
            }
        }
        return TransformedText(AnnotatedString(result), mapper)
    }

    private class OffsetMapper(
        private val template: String,
        private val slot: Char
    ) : OffsetMapping {
        /**
         * Counts the literals before the position. For "..-.." and offset 3, the dash is counted
         * and the bound grows to 5, so the result is 4, just after '3' in "12-3".
         */
        override fun originalToTransformed(offset: Int): Int {
            if(offset == 0) return 0
            var inserted = 0
            var i = 0
            // The bound grows as template characters are inserted
            while (i < (offset + inserted + 1).coerceAtMost(template.length)) {
                if (template[i] != slot) {
                    inserted++
                }
                i++
            }
            // Input beyond the slots is not shown, so such offsets stay at the end of the text.
            return (offset + inserted).coerceAtMost(template.length)
        }

        /**
         * For "..-.." and offset 3, the prefix "..-" holds one literal, so the raw offset is 2.
         */
        override fun transformedToOriginal(offset: Int): Int {
            var removed = 0
            for (i in template.take(offset).indices) {
                if (template[i] != slot) {
                    removed++
                }
            }
            return offset - removed
        }
    }
}
