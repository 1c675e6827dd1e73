package ru.cyvovik.launcher.ui.components.textfield;

import androidx.compose.c.aV;
import androidx.compose.c.al;
import androidx.compose.d.m;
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
    private boolean checked;
    private androidx.compose.a.c.l shape;
    private X textStyle;

    /**
     * Values are copied into fields at construction; a later change in the caller is only seen
     * through a new instance.
     */
    ButtonContent(boolean $enabled, boolean $checked, androidx.compose.a.c.l $shape, aV $colors, X $textStyle) {
        this.enabled = $enabled;
        this.checked = $checked;
        this.shape = $shape;
        this.colors = $colors;
        this.textStyle = $textStyle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        m $composer = (m) p1;
        int changed = ((Number) p2).intValue();
        if ((changed & 3) == 2 && $composer.c()) {
            $composer.m();
            return Unit.INSTANCE;
        }
        // Passes the stored values straight through, with 0.0f for both float arguments;
        // ButtonSurface makes the identical call.
        al.a.a(this.enabled, this.checked, (androidx.compose.a.c.k) (Object) this.shape, null, this.colors, this.textStyle, 0.0f, 0.0f, $composer, 100663296, 200);
        return Unit.INSTANCE;
    }
}
