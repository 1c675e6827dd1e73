/*
 * JNA structure of four int insets (left, right, top, bottom), kept in that fixed native field
 * order and passed by reference.
 */
package ru.cyvovik.launcher.ui.components.window

import com.sun.jna.Structure

@Structure.FieldOrder("cxLeftWidth", "cxRightWidth", "cyTopHeight", "cyBottomHeight")
class WindowMargins(
	@JvmField var cxLeftWidth: Int,
	@JvmField var cxRightWidth: Int,
	@JvmField var cyTopHeight: Int,
	@JvmField var cyBottomHeight: Int
) : Structure(), Structure.ByReference
