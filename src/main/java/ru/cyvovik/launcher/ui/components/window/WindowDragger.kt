/*
 * Moves an AWT window so it follows the mouse pointer during a drag. startDragging records the
 * window and pointer positions, then attaches both listeners. Each drag event offsets the window
 * by how far the pointer has moved since that snapshot, and the first mouse release detaches both
 * listeners again.
 */
package ru.cyvovik.launcher.ui.components.window

import androidx.compose.ui.unit.IntOffset
import java.awt.MouseInfo
import java.awt.Point
import java.awt.Window
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import java.awt.event.MouseMotionAdapter

internal class WindowDragger(private val window: Window) {
    companion object {
        private fun Point.toPackedCoords() = IntOffset(x, y)
        /**
         * Example: the window was saved at (100, 50), the pointer at (400, 300), and the pointer
         * is now at (430, 290). The diff is (30, -10), so the window moves to (130, 40).
         */
        private fun moveWindowToPointer(dragger: WindowDragger) {
            val pointerPos = MouseInfo.getPointerInfo().location.toPackedCoords()
            val origWindowPos = dragger.lastWindowPos
            val origPointerPos = dragger.lastPointerPos
            val diff = pointerPos - origPointerPos
            val newWindowPos = origWindowPos + diff

            dragger.window.setLocation(newWindowPos.x, newWindowPos.y)
        }
    }

    private var lastWindowPos = window.location.toPackedCoords()
    private var lastPointerPos = MouseInfo.getPointerInfo().location.toPackedCoords()

    private val dragMotionListener = object : MouseMotionAdapter() {
        override fun mouseDragged(e: MouseEvent) {
            moveWindowToPointer(this@WindowDragger)
        }
    }

    private val dragAdapter = object : MouseAdapter() {
        override fun mouseReleased(e: MouseEvent) {
            window.removeMouseMotionListener(dragMotionListener)
            // The adapter removes itself as well, so each startDragging call adds the listeners
            // once and they do not pile up.
            window.removeMouseListener(this)
        }
    }

    fun startDragging() {
        lastWindowPos = window.location.toPackedCoords()
        lastPointerPos = MouseInfo.getPointerInfo().location.toPackedCoords()

        window.addMouseListener(dragAdapter)
        window.addMouseMotionListener(dragMotionListener)
    }
}
