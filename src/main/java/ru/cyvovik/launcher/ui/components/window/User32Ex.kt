/*
 * Extends the JNA User32 binding with window-procedure calls. SetWindowLong and SetWindowLongPtr
 * swap a window's procedure for a callback or a raw pointer, and CallWindowProc forwards a message
 * to a saved procedure.
 */
package ru.cyvovik.launcher.ui.components.window

import com.sun.jna.platform.win32.BaseTSD
import com.sun.jna.platform.win32.User32
import com.sun.jna.platform.win32.WinDef
import com.sun.jna.platform.win32.WinUser

interface User32Ex : User32 {
	fun SetWindowLong(
		hWnd: WinDef.HWND,
		nIndex: Int,
		dwNewLong: WinUser.WindowProc
	): BaseTSD.LONG_PTR

	fun SetWindowLong(
		hWnd: WinDef.HWND,
		nIndex: Int,
		dwNewLong: BaseTSD.LONG_PTR
	): BaseTSD.LONG_PTR

	fun SetWindowLongPtr(
		hWnd: WinDef.HWND,
		nIndex: Int,
		dwNewLong: WinUser.WindowProc
	): BaseTSD.LONG_PTR

	fun SetWindowLongPtr(
		hWnd: WinDef.HWND,
		nIndex: Int,
		dwNewLong: BaseTSD.LONG_PTR
	): BaseTSD.LONG_PTR

	/**
	 * lpPrevWndFunc is the value an earlier SetWindowLong or SetWindowLongPtr call returned.
	 */
	fun CallWindowProc(
		lpPrevWndFunc: BaseTSD.LONG_PTR,
		hWnd: WinDef.HWND,
		uMsg: Int,
		uParam: WinDef.WPARAM,
		lParam: WinDef.LPARAM
	): WinDef.LRESULT
}
