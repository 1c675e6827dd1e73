package ru.cyvovik.launcher.ui.components.window;

import androidx.compose.d.d.w;
import androidx.compose.d.m;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WindowPreviews {
    public static final WindowPreviews INSTANCE = new WindowPreviews();

    /**
     * The body only checks flags. If the low two bits equal 2 and c() is true, it calls m();
     * otherwise it returns without emitting anything.
     */
    private static Function2 preview = (Function2) w.a(-210126948, false, new Function2() {
        public final Object invoke(Object $composer, Object $force) {
            m $composer2 = (m) $composer;
            int $changed = ((Number) $force).intValue();
            if (($changed & 3) == 2 && $composer2.c()) {
                $composer2.m();
            }
            return Unit.INSTANCE;
        }
    });

    public static Function2 getPreview() {
        return preview;
    }
}
