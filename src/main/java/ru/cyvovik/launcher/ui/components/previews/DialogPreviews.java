/*
 * Supplies two composable preview lambdas that both draw the window Toolbar with its defaults, so
 * the title and subtitle previews look the same. Each lambda unboxes the Composer and the changed
 * flags from its two Object arguments before it decides whether to draw. Both lambdas are built
 * once when the class loads and are handed out by static getters.
 */
package ru.cyvovik.launcher.ui.components.previews;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.cyvovik.launcher.ui.components.composables.WindowControlsKt;

public final class DialogPreviews {
    public static final DialogPreviews INSTANCE = new DialogPreviews();

    /**
     * Both previews render the same Toolbar, with null for the first two arguments, 0 and 3.
     * skipToGroupEnd() takes its place only when the flags' low two bits equal 2 and getSkipping()
     * returns true.
     */
    private static Function2 titlePreview = ComposableLambdaKt.composableLambdaInstance(1644924123, false, new Function2() {
        public final Object invoke(Object $composer, Object $force) {
            Composer $composer2 = (Composer) $composer;
            int $changed = ((Number) $force).intValue();
            // Example: flags 6 give 6 & 3 = 2, so a composer that is skipping jumps to the group
            // end; flags 0 give 0, so the toolbar is drawn.
            if (($changed & 3) != 2 || !$composer2.getSkipping()) {
                WindowControlsKt.Toolbar(null, null, $composer2, 0, 3);
            } else {
                $composer2.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    });
    /**
     * Has the same body as titlePreview; only the integer key passed first differs, which gives
     * each lambda its own group.
     */
    private static Function2 subtitlePreview = ComposableLambdaKt.composableLambdaInstance(-102231284, false, new Function2() {
        public final Object invoke(Object $composer, Object $force) {
            Composer $composer2 = (Composer) $composer;
            int $changed = ((Number) $force).intValue();
            if (($changed & 3) != 2 || !$composer2.getSkipping()) {
                WindowControlsKt.Toolbar(null, null, $composer2, 0, 3);
            } else {
                $composer2.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
    });

    public static Function2 getTitlePreview() {
        return titlePreview;
    }

    public static Function2 getSubtitlePreview() {
        return subtitlePreview;
    }
}
