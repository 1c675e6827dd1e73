package ru.cyvovik.launcher.ui.components.textfield;

import androidx.compose.a.d.al;
import androidx.compose.c.O;
import androidx.compose.d.au;
import androidx.compose.d.m;
import androidx.compose.d.m$a;
import androidx.compose.e.i.c.w;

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
    private au expanded;

    DropdownToggle(au $expanded) {
        this.expanded = $expanded;
    }

    private static final Unit toggleExpanded(au $expanded) {
        // Writes the inverse of the current value back into the shared au rather than into a local
        // copy.
        StyledButton.setChecked($expanded, !StyledButton.getChecked($expanded));
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        m $composer = (m) p1;
        int changed = ((Number) p2).intValue();
        if ((changed & 3) == 2 && $composer.c()) {
            $composer.m();
            return Unit.INSTANCE;
        }
        // The icon follows the state: VisibilityIcon when checked is true, VisibilityOffIcon
        // otherwise.
        androidx.compose.e.g.e.e icon = StyledButton.getChecked(this.expanded)
                ? VisibilityIcon.getVisibilityIcon(androidx.compose.b.a.a.a_2.INSTANCE)
                : VisibilityOffIcon.getVisibilityOffIcon(androidx.compose.b.a.a.a_2.INSTANCE);
        String str = null;
        // Only the third padding argument is set, to 8; the other three are 0.
        androidx.compose.e.n paddedModifier = al.a((androidx.compose.e.n) (Object) androidx.compose.e.n.a, 0.0F, 0.0F,
                androidx.compose.e.t.d.c(8.0F), 0.0F, 11);
        androidx.compose.e.n iconModifier = androidx.b.b.a(paddedModifier, w.a.c(), false, 2);
        // The click handler is remembered across recompositions
        $composer.b(1588346670);
        au expandedState = this.expanded;
        Object cached = $composer.r();
        Object onClick;
        // A handler is built and stored only when the slot holds m$a.a(); later compositions reuse
        // it, and it keeps the au it captured first.
        if (cached == m$a.a()) {
            Function0 toggle = () -> toggleExpanded(expandedState);
            $composer.a((Object) toggle);
            onClick = toggle;
        } else {
            onClick = cached;
        }
        Function0 onToggle = (Function0) onClick;
        // Closes the group opened with $composer.b above; this must run on both paths of the cache
        // lookup.
        $composer.h();
        O.a(icon, str, ModifierExtensions.clickable(iconModifier, onToggle), 0L, $composer, 48, 8);
        return Unit.INSTANCE;
    }
}
