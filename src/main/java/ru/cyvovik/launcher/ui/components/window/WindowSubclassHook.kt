/*
 * Replaces a window's native procedure with this object's callback and keeps the previous one to
 * forward to. Construction swaps the procedure and asks dwmapi to extend the frame into the client
 * area. The callback then swallows the frame-size calculation, hands every other message on, and
 * restores the old procedure when the window is destroyed.
 */
package ru.cyvovik.launcher.ui.components.window

import com.sun.jna.Native
import com.sun.jna.NativeLibrary
import com.sun.jna.platform.win32.BaseTSD
import com.sun.jna.platform.win32.WinDef
import com.sun.jna.platform.win32.WinUser
import com.sun.jna.win32.W32APIOptions

class WindowSubclassHook(private val hwnd: WinDef.HWND) : WinUser.WindowProc {
	companion object {
		/**
		 * Read on each access: it uses the standard data-model property, or the IBM one when that
		 * is absent. Only the string "64" counts.
		 */
		private val isWin64: Boolean
			get() = System.getProperty(
				"sun.arch.data.model",
				System.getProperty("com.ibm.vm.bitmode")
			) == "64"
	}

	private val ncCalcSizeMessage: Int = 0x0083

	private val ncHitTestMessage: Int = 0x0084

	private val gwlWndProcIndex: Int = WinUser.GWL_WNDPROC

	private val user32: User32Ex = Native.load("user32", User32Ex::class.java, W32APIOptions.DEFAULT_OPTIONS)
	private var originalWndProc: BaseTSD.LONG_PTR

	init {
		fun User32Ex.SetWindowLongPtr(
			hWnd: WinDef.HWND,
			dwNewLong: WinUser.WindowProc
		): BaseTSD.LONG_PTR = if (isWin64) {
			SetWindowLongPtr(hWnd, gwlWndProcIndex, dwNewLong)
		} else {
			SetWindowLong(hWnd, gwlWndProcIndex, dwNewLong)
		}

		// The returned previous procedure is where every forwarded message in callback goes.
		originalWndProc = user32.SetWindowLongPtr(hwnd, this)

		val margins = WindowMargins(1, 1, 1, 1)
		// A missing library or function only prints a message. The window still works, just
		// without the native border and shadow.
		runCatching {
			NativeLibrary.getInstance("dwmapi")
		}.onFailure {
			println("Could not load 'dwmapi' library")
		}.getOrNull()?.let { library ->
			runCatching {
				library.getFunction("DwmExtendFrameIntoClientArea")
			}.onFailure {
				println("Could not enable native border and shadow for the window")
			}.getOrNull()?.let { function ->
				function.invoke(arrayOf(hwnd, margins))
			}
		}
	}

	override fun callback(
		hwnd: WinDef.HWND,
		uMsg: Int,
		wPar: WinDef.WPARAM,
		lPar: WinDef.LPARAM
	): WinDef.LRESULT {

		fun User32Ex.DefWindowProcWithNC(
			hWnd: WinDef.HWND,
			uMsg: Int,
			wPar: WinDef.WPARAM,
			lPar: WinDef.LPARAM
		) = CallWindowProc(originalWndProc, hWnd, uMsg, wPar, lPar)

		fun User32Ex.SetWindowLongPtr(
			hWnd: WinDef.HWND,
			dwNewLong: BaseTSD.LONG_PTR
		): BaseTSD.LONG_PTR = if (isWin64) {
			SetWindowLongPtr(hWnd, gwlWndProcIndex, dwNewLong)
		} else {
			SetWindowLong(hWnd, gwlWndProcIndex, dwNewLong)
		}

		return when (uMsg) {
			// Returning 0 without forwarding leaves the whole window rectangle as client area, so
			// no system frame is reserved.
			ncCalcSizeMessage -> WinDef.LRESULT(0)
			ncHitTestMessage -> user32.DefWindowProcWithNC(hwnd, uMsg, wPar, lPar)
			// WM_DESTROY: put the original window procedure back and let it tear the window down
			WinUser.WM_DESTROY -> {
				user32.SetWindowLongPtr(hwnd, originalWndProc)
				user32.DefWindowProcWithNC(hwnd, uMsg, wPar, lPar)
			}
			else -> user32.DefWindowProcWithNC(hwnd, uMsg, wPar, lPar)
		}
	}
}
