/*
 * Holds five values set once in the constructor and, on each invoke with a Composer and a flags
 * number, either skips its group or passes them to al.a.a with fixed trailing arguments.
 */
package ru.cyvovik.launcher.ui.components.textfield;

import androidx.compose.c.aV;
import androidx.compose.c.al;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.e.g.X;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * File: ButtonContent.java
 * Path: ru/cyvovik/launcher/ui/components/textfield/ButtonContent.java
 */
final class ButtonContent implements Function2 {
    private aV colors;
    private boolean enabled;
    private boolean isError;
    private MutableInteractionSource interactionSource;
    private X shape;

    ButtonContent(boolean $enabled, boolean $isError, MutableInteractionSource $interactionSource, aV $colors, X $shape) {
        this.enabled = $enabled;
        this.isError = $isError;
        this.interactionSource = $interactionSource;
        this.colors = $colors;
        this.shape = $shape;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips only when changed & 3 equals 2 and the composer allows it: changed = 6 gives 2 and
        // skips, while 7 gives 3 and runs the call.
        if ((changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // interactionSource is cast through Object, so at runtime it must be an
        // androidx.compose.a.c.k or this line throws ClassCastException.
        al.a.a(this.enabled, this.isError, (androidx.compose.a.c.k) (Object) this.interactionSource, null, this.colors, this.shape, 0.0f, 0.0f, $composer, 100663296, 200);
        return Unit.INSTANCE;
    }
}
