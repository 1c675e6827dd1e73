/*
 * Wraps the Compose desktop Window so its content can minimize or close it through a
 * WindowController provided as a composition local. On Windows it also installs a
 * WindowSubclassHook on the native handle. On other systems minimizing goes through WindowState
 * instead.
 */
package ru.cyvovik.launcher.ui.components.window

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.window.FrameWindowScope
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.WindowDecoration
import androidx.compose.ui.window.WindowState
import androidx.compose.ui.window.rememberWindowState
import com.sun.jna.Pointer
import com.sun.jna.platform.win32.User32
import com.sun.jna.platform.win32.WinDef
import ru.cyvovik.launcher.model.enums.OS

/**
 * Default used outside a WindowFrame: both actions do nothing, so calls made there are silently
 * ignored.
 */
val LocalWindowController = staticCompositionLocalOf<WindowController> {
	object : WindowController {
		override fun onClose() {

		}

		override fun onMinimize() {

		}
	}
}

@Composable
fun WindowFrame(
	onCloseRequest: () -> Unit,
	state: WindowState = rememberWindowState(),
	visible: Boolean = true,
	title: String = "Untitled",
	icon: Painter? = null,
	decoration: WindowDecoration = WindowDecoration.SystemDefault,
	transparent: Boolean = false,
	resizable: Boolean = true,
	enabled: Boolean = true,
	focusable: Boolean = true,
	alwaysOnTop: Boolean = false,
	onPreviewKeyEvent: (KeyEvent) -> Boolean = { false },
	onKeyEvent: (KeyEvent) -> Boolean = { false },
	content: @Composable FrameWindowScope.() -> Unit
) {
	Window(
		onCloseRequest = onCloseRequest,
		state = state,
		visible = visible,
		title = title,
		icon = icon,
		decoration = decoration,
		transparent = transparent,
		resizable = resizable,
		enabled = enabled,
		focusable = focusable,
		alwaysOnTop = alwaysOnTop,
		onPreviewKeyEvent = onPreviewKeyEvent,
		onKeyEvent = onKeyEvent,
		content = {
			val hwnd = remember(window) {
				// windowHandle is the native handle as a number. Wrapping it in a JNA Pointer
				// gives the HWND that the Win32 calls need, and it is recreated only if the window
				// object changes.
				WinDef.HWND(Pointer(window.windowHandle))
			}

			val windowController = remember {
				object : WindowController {
					override fun onClose() {
						// Forwards to the same callback passed to Window, so a close button in the
						// content behaves like the system close request.
						onCloseRequest()
					}

					override fun onMinimize() {
						when (OS.current()) {
							// CloseWindow minimizes the window rather than closing it
							OS.WINDOWS -> User32.INSTANCE.CloseWindow(hwnd)
							else -> state.isMinimized = true
						}
					}
				}
			}

			// Installs the native window procedure hook once per window handle
			val windowSubclassHook = remember(hwnd) {
				// Constructing the hook is what installs it. On other systems nothing is created.
				when (OS.current()) {
					OS.WINDOWS -> WindowSubclassHook(hwnd = hwnd)
					else -> null
				}
			}

			CompositionLocalProvider(LocalWindowController provides windowController) {
				// Content reaches the controller through LocalWindowController.
				content()
			}
		}
	)
}
