package ru.cyvovik.launcher.ui.theme;

import androidx.compose.c.bp;
import androidx.compose.e.s.a.B;
import androidx.compose.e.s.a.j;
import androidx.compose.e.s.a.k;
import androidx.compose.e.s.a.p;
import androidx.compose.e.s.bk;

import ru.cyvovik.launcher.app.components.root.Dimens;

/**
 * File: AppTypography.java
 * Path: ru/cyvovik/launcher/ui/theme/AppTypography.java
 */
public final class AppTypography {
    private static final k fontFamily;
    private static final bp typography;

    public static final bp getTypography() {
        return typography;
    }

    static {
        // Seven files of one family, each paired with the weight value beside it; all share one
        // resource folder and the trailing 0, 4 arguments.
        j[] fontArr = new j[7];
        String extraLightPath = "composeResources/rustme_launcher.frontend.media.generated.resources/font/" + "manrope_extralight.ttf";
        fontArr[0] = androidx.compose.e.s.d.b.a(extraLightPath, B.a.c(), 0, 4);
        String lightPath = "composeResources/rustme_launcher.frontend.media.generated.resources/font/" + "manrope_light.ttf";
        fontArr[1] = androidx.compose.e.s.d.b.a(lightPath, B.a.d(), 0, 4);
        String regularPath = "composeResources/rustme_launcher.frontend.media.generated.resources/font/" + "manrope_regular.ttf";
        fontArr[2] = androidx.compose.e.s.d.b.a(regularPath, B.a.e(), 0, 4);
        String mediumPath = "composeResources/rustme_launcher.frontend.media.generated.resources/font/" + "manrope_medium.ttf";
        fontArr[3] = androidx.compose.e.s.d.b.a(mediumPath, B.a.f(), 0, 4);
        String semiBoldPath = "composeResources/rustme_launcher.frontend.media.generated.resources/font/" + "manrope_semibold.ttf";
        fontArr[4] = androidx.compose.e.s.d.b.a(semiBoldPath, B.a.g(), 0, 4);
        String boldPath = "composeResources/rustme_launcher.frontend.media.generated.resources/font/" + "manrope_bold.ttf";
        fontArr[5] = androidx.compose.e.s.d.b.a(boldPath, B.a.h(), 0, 4);
        String extraBoldPath = "composeResources/rustme_launcher.frontend.media.generated.resources/font/" + "manrope_extrabold.ttf";
        fontArr[6] = androidx.compose.e.s.d.b.a(extraBoldPath, B.a.i(), 0, 4);
        // Must be assigned before the styles below, which each read fontFamily; Java rejects
        // reading this static final before it is assigned.
        fontFamily = p.a(fontArr);

        // Arguments: font size, weight, family, letter spacing and line height; the mask marks the rest as defaults
        long fontSize = Dimens.sp(50);
        // Line height runs about 1.4 times the font size: 68 over 50 sp here, down to 20 over 14
        // sp for the smallest style.
        long lineHeight = Dimens.sp(68);
        long letterSpacing = Dimens.sp(0);
        // B.a.g() is the weight paired with manrope_semibold.ttf above; the two smallest styles
        // use B.a.e(), the weight paired with manrope_regular.ttf.
        B weight = B.a.g();
        bk extraLargeText = new bk(0L, fontSize, weight, null, null, fontFamily, null, letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null,
                null, null, 0, 0, null, 16645977, null);
        // The locals are reused; each bk took their values when it was built, so reassigning them
        // leaves earlier styles unchanged.
        fontSize = Dimens.sp(35);
        lineHeight = Dimens.sp(48);
        letterSpacing = Dimens.sp(0);
        weight = B.a.g();
        bk largeText = new bk(0L, fontSize, weight, null, null, fontFamily, null, letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight, null,
                null, null, 0, 0, null, 16645977, null);
        fontSize = Dimens.sp(22);
        lineHeight = Dimens.sp(31);
        letterSpacing = Dimens.sp(0);
        weight = B.a.g();
        bk mediumText = new bk(0L, fontSize, weight, null, null, fontFamily, null, letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight,
                null, null, null, 0, 0, null, 16645977, null);
        fontSize = Dimens.sp(18);
        lineHeight = Dimens.sp(25);
        letterSpacing = Dimens.sp(0);
        weight = B.a.e();
        bk regularText = new bk(0L, fontSize, weight, null, null, fontFamily, null, letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight,
                null, null, null, 0, 0, null, 16645977, null);
        fontSize = Dimens.sp(14);
        lineHeight = Dimens.sp(20);
        letterSpacing = Dimens.sp(0);
        weight = B.a.e();
        // Each style's slot is set by its argument position, so moving one changes which slot it
        // fills.
        typography = new bp(extraLargeText, largeText, null, null, null, null, null, null, mediumText, null, regularText,
                new bk(0L, fontSize, weight, null, null, fontFamily, null, letterSpacing, null, null, null, 0L, null, null, null, 0, 0, lineHeight,
                        null, null, null, 0, 0, null, 16645977, null), null, null, null, 29436, null);
    }
}
