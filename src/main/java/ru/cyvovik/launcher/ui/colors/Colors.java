/*
 * Holds nine fixed colours as packed long values, each converted once by Compose's Color function
 * when the class loads and then read back through its own static getter.
 */
package ru.cyvovik.launcher.ui.colors;

import androidx.compose.ui.graphics.ColorKt;

public final class Colors {
    /**
     * The fields are private and never reassigned, so each getter returns the same value on every
     * call and no new colour is built per read.
     */
    private static final long background = ColorKt.Color(2284662061L);
    private static final long surface = ColorKt.Color(4293914607L);
    private static final long primary = ColorKt.Color(4284940288L);
    private static final long secondary = ColorKt.Color(4287598479L);
    private static final long error = ColorKt.Color(4278782217L);
    private static final long success = ColorKt.Color(2986344448L);
    private static final long warning = ColorKt.Color(4288554775L);
    private static final long info = ColorKt.Color(4290904064L);
    private static final long divider = ColorKt.Color(4287758336L);

    /**
     * Each getter is a plain read of its private field, with no computation or checks.
     */
    public static final long getBackground() {
        return background;
    }

    public static final long getSurface() {
        return surface;
    }

    public static final long getPrimary() {
        return primary;
    }

    public static final long getSecondary() {
        return secondary;
    }

    public static final long getError() {
        return error;
    }

    public static final long getSuccess() {
        return success;
    }

    public static final long getWarning() {
        return warning;
    }

    public static final long getInfo() {
        return info;
    }

    public static final long getDivider() {
        return divider;
    }
}
