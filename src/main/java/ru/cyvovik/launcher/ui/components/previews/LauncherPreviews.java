/*
 * Supplies header and footer preview lambdas whose bodies draw nothing; each only checks whether
 * the composer may skip its group, then returns Unit. Both are created once when the class loads
 * and are read through static getters.
 */
package ru.cyvovik.launcher.ui.components.previews;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LauncherPreviews {
    public static final LauncherPreviews INSTANCE = new LauncherPreviews();

    /**
     * Both previews share one guard. When the low two bits of the flags equal 2 and getSkipping()
     * returns true, skipToGroupEnd() is called. Otherwise the body emits nothing.
     */
    private static Function2 headerPreview = ComposableLambdaKt.composableLambdaInstance(-1217087262, false, new Function2() {
        public final Object invoke(Object $composer, Object $force) {
            Composer $composer2 = (Composer) $composer;
            int $changed = ((Number) $force).intValue();
            // Example: flags 2 with a composer that is skipping call skipToGroupEnd(); flags 1
            // give 1 & 3 = 1, so that call is passed over and nothing else happens.
            if (($changed & 3) == 2 && $composer2.getSkipping()) {
                $composer2.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    });
    /**
     * Identical to headerPreview apart from its key.
     */
    private static Function2 footerPreview = ComposableLambdaKt.composableLambdaInstance(-1948177412, false, new Function2() {
        public final Object invoke(Object $composer, Object $force) {
            Composer $composer2 = (Composer) $composer;
            int $changed = ((Number) $force).intValue();
            if (($changed & 3) == 2 && $composer2.getSkipping()) {
                $composer2.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    });

    /**
     * Returns the stored lambda, which is the same instance on every call.
     */
    public static Function2 getHeaderPreview() {
        return headerPreview;
    }

    public static Function2 getFooterPreview() {
        return footerPreview;
    }
}
