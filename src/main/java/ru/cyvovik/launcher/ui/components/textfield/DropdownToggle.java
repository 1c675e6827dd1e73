/*
 * Shows one of two icons chosen by the checked value read from the au, and wires a click handler
 * that flips that value through StyledButton, so each click switches the icon shown on the next
 * pass. The handler is built once per composition slot and then reused.
 */
package ru.cyvovik.launcher.ui.components.textfield;

import androidx.compose.a.d.al;
import androidx.compose.c.O;
import androidx.compose.d.au;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.cyvovik.launcher.ui.icons.VisibilityIcon;
import ru.cyvovik.launcher.ui.icons.VisibilityOffIcon;
import ru.cyvovik.launcher.ui.util.modifier.ModifierExtensions;

/**
 * File: DropdownToggle.java
 * Path: ru/cyvovik/launcher/ui/components/textfield/DropdownToggle.java
 */
final class DropdownToggle implements Function2 {
    private au passwordVisible;

    DropdownToggle(au $passwordVisible) {
        this.passwordVisible = $passwordVisible;
    }

    /**
     * Inverts the stored value: false becomes true, after which invoke picks VisibilityIcon; a
     * second click restores false and VisibilityOffIcon.
     */
    private static final Unit togglePasswordVisible(au $passwordVisible) {
        StyledButton.setChecked($passwordVisible, !StyledButton.getChecked($passwordVisible));
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Returns early under the same changed & 3 == 2 skip rule, leaving the icon and handler
        // from the last pass in place.
        if ((changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        androidx.compose.e.g.e.e icon = StyledButton.getChecked(this.passwordVisible)
                ? VisibilityIcon.getVisibilityIcon(androidx.compose.b.a.a.a_2.INSTANCE)
                : VisibilityOffIcon.getVisibilityOffIcon(androidx.compose.b.a.a.a_2.INSTANCE);
        Modifier paddedModifier = al.a(Modifier.Companion, 0.0F, 0.0F,
                androidx.compose.e.t.d.c(8.0F), 0.0F, 11);
        // iconModifier builds on paddedModifier with the hand pointer icon passed in; the click
        // handler is layered on top of it at the O.a call.
        Modifier iconModifier = androidx.b.b.a(paddedModifier, PointerIcon.Companion.getHand(), false, 2);
        // The click handler is remembered across recompositions
        $composer.b(1588346670);
        au visibleState = this.passwordVisible;
        Object cached = $composer.r();
        Object onClick;
        // A handler is built and stored only when the slot holds Composer.Empty; later compositions
        // reuse it, and it keeps the au it captured first.
        if (cached == Composer.Companion.getEmpty()) {
            Function0 toggle = () -> togglePasswordVisible(visibleState);
            $composer.a((Object) toggle);
            onClick = toggle;
        } else {
            onClick = cached;
        }
        // The cast holds for what the branch above stores; any non-Function0 value left in this
        // slot would throw ClassCastException here.
        Function0 onToggle = (Function0) onClick;
        $composer.h();
        O.a(icon, null, ModifierExtensions.clickable(iconModifier, onToggle), 0L, $composer, 48, 8);
        return Unit.INSTANCE;
    }
}
