package ru.cyvovik.launcher.ui.components.window;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WindowPreviews {
    public static final WindowPreviews INSTANCE = new WindowPreviews();

    /**
     * The body only checks flags. If the low two bits equal 2 and getSkipping() is true, it calls
     * skipToGroupEnd(); otherwise it returns without emitting anything.
     */
    private static Function2 preview = ComposableLambdaKt.composableLambdaInstance(-210126948, false, new Function2() {
        public final Object invoke(Object $composer, Object $force) {
            Composer $composer2 = (Composer) $composer;
            int $changed = ((Number) $force).intValue();
            if (($changed & 3) == 2 && $composer2.getSkipping()) {
                $composer2.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    });

    public static Function2 getPreview() {
        return preview;
    }
}
