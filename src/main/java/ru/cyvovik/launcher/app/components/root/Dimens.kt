package ru.cyvovik.launcher.app.components.root

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Sizes are scaled down to two thirds.
val Int.toDp: Dp
    get() =(this * .66666667f).dp


/**
 * Same two-thirds factor as toDp: 18 becomes about 12.sp.
 */
val Int.toSp: TextUnit
    get() =(this * .66666667f).sp

/** The one scale helper of the screens: [dp] for sizes, [sp] for text. */
object Dimens {
    fun dp(value: Int): Dp = value.toDp

    fun sp(value: Int): TextUnit = value.toSp
}
