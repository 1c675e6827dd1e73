package ru.cyvovik.launcher.ui.theme;

import androidx.compose.c.w;
import androidx.compose.c.x;
import androidx.compose.e.g.k;
import androidx.compose.e.g.m;

/**
 * File: ColorPalette.java
 * Path: ru/cyvovik/launcher/ui/theme/ColorPalette.java
 */
public final class ColorPalette {
    /**
     * Built once in the static block; getColorScheme returns this same instance on every call, so
     * all callers share one scheme.
     */
    private static final w colorScheme;

    static {
        // Only contrastColor and neutralColor come from k.a; the other non-zero slots are filled
        // from m.a values.
        long neutralColor = k.a.a();
        long contrastColor = k.a.b();
        long darkRed = m.a(4285798424L);
        long lightGray = m.a(4290164406L);
        // Only a few slots are set; the bit mask marks the rest as defaults
        colorScheme = x.a(0L, 0L, 0L, 0L, 0L, 0L, 0L, m.a(4279111182L), 0L, 0L, 0L, 0L, 0L, contrastColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                darkRed, 0L, 0L, 0L, neutralColor, lightGray, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -205529217, 15, null);
    }

    public static final w getColorScheme() {
        return colorScheme;
    }
}
