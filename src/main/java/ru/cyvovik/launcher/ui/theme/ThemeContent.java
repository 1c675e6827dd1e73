package ru.cyvovik.launcher.ui.theme;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * File: ThemeContent.java
 * Path: ru/cyvovik/launcher/ui/theme/ThemeContent.java
 */
final class ThemeContent implements Function2 {
    private Function2 content;

    ThemeContent(Function2 content) {
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer $composer = (Composer) rawComposer;
        int changed = ((Number) rawChanged).intValue();
        // Skips calling content when the low two bits of changed equal 2 and $composer.getSkipping() is
        // true; otherwise content always gets 0 as its flags.
        if ((changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            this.content.invoke($composer, 0);
        }
        return Unit.INSTANCE;
    }
}
