/*
 * Runs two headless Compose UI tests. The first types into CodeInput's editable node and checks
 * both the masked text it shows and the value it writes back through its callback. The second
 * supplies a recording WindowController to Toolbar through LocalWindowController, then presses
 * Toolbar's clickable nodes in order.
 */
package ru.cyvovik.launcher.ui

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.text.AnnotatedString
import kotlin.test.Test
import kotlin.test.assertEquals
import ru.cyvovik.launcher.ui.components.composables.Toolbar
import ru.cyvovik.launcher.ui.components.input.CodeInput
import ru.cyvovik.launcher.ui.components.window.LocalWindowController
import ru.cyvovik.launcher.ui.components.window.WindowController
import ru.cyvovik.launcher.ui.resources.DelimitedTextFilter

@OptIn(ExperimentalTestApi::class)
class UiKitTest {
    @Test
    fun codeFieldShowsSixDigitsWithTheMaskAndTakesNoMore() = runComposeUiTest {
        // Kept in snapshot state so that each write from the callback recomposes CodeInput with
        // the new value, as a real caller would.
        var code by mutableStateOf("")
        setContent { CodeInput(code, { code = it }) }
        val field = onNode(hasSetTextAction())
        field.performTextInput("123456")
        field.assertTextEquals("123-456")
        // After six digits the field is full, so neither the seventh digit nor the letter may
        // change the shown text or the stored code.
        field.performTextInput("7a")
        field.assertTextEquals("123-456")
        assertEquals("123456", code)
        // Input beyond the mask's slots maps to the end of the shown text.
        val shown = DelimitedTextFilter("...-...").filter(AnnotatedString("1234567"))
        assertEquals(shown.text.length, shown.offsetMapping.originalToTransformed(7))
    }

    @Test
    fun titleBarButtonsCallTheWindowController() = runComposeUiTest {
        val calls = mutableListOf<String>()
        // Records each callback by name, so the assertion checks both which buttons fired and in
        // what order.
        val controller = object : WindowController {
            override fun onClose() { calls += "close" }
            override fun onMinimize() { calls += "minimise" }
        }
        setContent { CompositionLocalProvider(LocalWindowController provides controller) { Toolbar() } }
        // The toolbar's only buttons: minimise, then close.
        val buttons = onAllNodes(hasClickAction())
        buttons[0].performClick()
        buttons[1].performClick()
        assertEquals(listOf("minimise", "close"), calls)
    }
}
