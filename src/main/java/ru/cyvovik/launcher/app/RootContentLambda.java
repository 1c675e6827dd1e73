/*
 * Wraps a RootComponent as a two-argument Compose content function: each call either skips its
 * group or draws RootScreen for the held component, then returns Unit.
 */
package ru.cyvovik.launcher.app;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.cyvovik.launcher.app.components.root.RootScreenComposables;
import ru.cyvovik.launcher.app.components.root.RootComponent;

final class RootContentLambda implements Function2 {

    private RootComponent component;

    RootContentLambda(RootComponent component) {
        this.component = component;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The change mask arrives boxed, and only its low two bits are checked below.
        int changed = ((Number) changedArg).intValue();
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passing null with default mask 2 makes RootScreen use its own default for its second
            // parameter.
            RootScreenComposables.RootScreen(component, null, composer, 0, 2);
        }

        return Unit.INSTANCE;
    }
}
