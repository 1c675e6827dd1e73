package ru.cyvovik.launcher.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.Font

import ru.cyvovik.launcher.app.components.root.Dimens

/**
 * File: AppTypography.kt
 * Path: ru/cyvovik/launcher/ui/theme/AppTypography.kt
 */
object AppTypography {
    private val fontFamily: FontFamily
    val typography: Typography

    init {
        // Seven files of one family, each paired with the weight value beside it; all share one
        // resource folder.
        val fonts = arrayOfNulls<Font>(7)
        val extraLightPath = "composeResources/rustme_launcher.frontend.media.generated.resources/font/" + "manrope_extralight.ttf"
        fonts[0] = Font(extraLightPath, FontWeight.ExtraLight)
        val lightPath = "composeResources/rustme_launcher.frontend.media.generated.resources/font/" + "manrope_light.ttf"
        fonts[1] = Font(lightPath, FontWeight.Light)
        val regularPath = "composeResources/rustme_launcher.frontend.media.generated.resources/font/" + "manrope_regular.ttf"
        fonts[2] = Font(regularPath, FontWeight.Normal)
        val mediumPath = "composeResources/rustme_launcher.frontend.media.generated.resources/font/" + "manrope_medium.ttf"
        fonts[3] = Font(mediumPath, FontWeight.Medium)
        val semiBoldPath = "composeResources/rustme_launcher.frontend.media.generated.resources/font/" + "manrope_semibold.ttf"
        fonts[4] = Font(semiBoldPath, FontWeight.SemiBold)
        val boldPath = "composeResources/rustme_launcher.frontend.media.generated.resources/font/" + "manrope_bold.ttf"
        fonts[5] = Font(boldPath, FontWeight.Bold)
        val extraBoldPath = "composeResources/rustme_launcher.frontend.media.generated.resources/font/" + "manrope_extrabold.ttf"
        fonts[6] = Font(extraBoldPath, FontWeight.ExtraBold)
        // Must be assigned before the styles below, which each read fontFamily.
        fontFamily = FontFamily(fonts.requireNoNulls().asList())

        // Arguments: font size, weight, family, letter spacing and line height; the rest are defaults
        var fontSize = Dimens.sp(50)
        // Line height runs about 1.4 times the font size: 68 over 50 sp here, down to 20 over 14
        // sp for the smallest style.
        var lineHeight = Dimens.sp(68)
        var letterSpacing = Dimens.sp(0)
        // SemiBold is the weight paired with manrope_semibold.ttf above; the two smallest styles
        // use Normal, the weight paired with manrope_regular.ttf.
        var weight = FontWeight.SemiBold
        val extraLargeText = TextStyle(fontSize = fontSize, fontWeight = weight, fontFamily = fontFamily,
                letterSpacing = letterSpacing, lineHeight = lineHeight)
        // The locals are reused; each TextStyle took their values when it was built, so reassigning them
        // leaves earlier styles unchanged.
        fontSize = Dimens.sp(35)
        lineHeight = Dimens.sp(48)
        letterSpacing = Dimens.sp(0)
        weight = FontWeight.SemiBold
        val largeText = TextStyle(fontSize = fontSize, fontWeight = weight, fontFamily = fontFamily,
                letterSpacing = letterSpacing, lineHeight = lineHeight)
        fontSize = Dimens.sp(22)
        lineHeight = Dimens.sp(31)
        letterSpacing = Dimens.sp(0)
        weight = FontWeight.SemiBold
        val mediumText = TextStyle(fontSize = fontSize, fontWeight = weight, fontFamily = fontFamily,
                letterSpacing = letterSpacing, lineHeight = lineHeight)
        fontSize = Dimens.sp(18)
        lineHeight = Dimens.sp(25)
        letterSpacing = Dimens.sp(0)
        weight = FontWeight.Normal
        val regularText = TextStyle(fontSize = fontSize, fontWeight = weight, fontFamily = fontFamily,
                letterSpacing = letterSpacing, lineHeight = lineHeight)
        fontSize = Dimens.sp(14)
        lineHeight = Dimens.sp(20)
        letterSpacing = Dimens.sp(0)
        weight = FontWeight.Normal
        // Each style's slot is set by its argument name.
        typography = Typography(displayLarge = extraLargeText, displayMedium = largeText, headlineMedium = mediumText, bodyMedium = regularText,
                bodySmall = TextStyle(fontSize = fontSize, fontWeight = weight, fontFamily = fontFamily,
                        letterSpacing = letterSpacing, lineHeight = lineHeight))
    }
}
