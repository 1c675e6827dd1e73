package ru.cyvovik.launcher.ui.components.toggle;

import androidx.b.b;
import androidx.compose.c.o;
import androidx.compose.d.aJ;
import androidx.compose.d.bi;
import androidx.compose.d.m;
import androidx.compose.e.i.c.w;
import androidx.compose.e.n;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * File: Toggle.java
 * Path: ru/cyvovik/launcher/ui/components/toggle/Toggle.java
 */
public final class Toggle {
    public static final void Switch(boolean checked, Function1 onCheckedChange, n modifier, boolean enabled, m $composer, int $changed, int $default) {
        m $composer2 = $composer.c(-1063939241);
        // Collect which parameters changed so the composition can be skipped
        int $dirty = $changed;
        // Each parameter has a three-bit slot (6, 48, 384, 3072); a defaulted one gets the full
        // slot, otherwise 4 or 2 depending on $composer2's check.
        if (($default & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 6) == 0) {
            $dirty |= $composer2.b(checked) ? 4 : 2;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer2.c(onCheckedChange) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 384) == 0) {
            $dirty |= $composer2.b(modifier) ? 256 : 128;
        }
        if (($default & 8) != 0) {
            $dirty |= 3072;
        } else if (($changed & 3072) == 0) {
            $dirty |= $composer2.b(enabled) ? 2048 : 1024;
        }
        // 1171 is 1+2+16+128+1024: skipping needs bit 0 clear and the lowest bit of every slot
        // set, which a defaulted slot's 6 also satisfies.
        if (($dirty & 1171) == 1170 && $composer2.c()) {
            $composer2.m();
        } else {
            if (($default & 4) != 0) {
                modifier = (n) (Object) n.a;
            }
            if (($default & 8) != 0) {
                enabled = true;
            }
            // The masks 14, 112 and 7168 forward the slots of checked, onCheckedChange and
            // enabled; the modifier slot (896) is left out because a wrapped modifier is passed
            // instead.
            o.a(checked, onCheckedChange, b.a(modifier, w.a.c(), false, 2), enabled, null, null, $composer2,
                    ($dirty & 14) | ($dirty & 112) | ($dirty & 7168), 48);
        }
        bi endRestartGroup = $composer2.l();
        if (endRestartGroup != null) {
            // Copied to final locals because the restart lambda needs effectively final values,
            // and both were reassigned above.
            final n restartModifier = modifier;
            final boolean restartEnabled = enabled;
            endRestartGroup.a((restartComposer, force) -> restartSwitch(checked, onCheckedChange, restartModifier, restartEnabled, $changed, $default,
                    (m) restartComposer, ((Integer) force).intValue()));
        }
    }

    private static final Unit restartSwitch(boolean checked, Function1 onCheckedChange, n modifier, boolean enabled, int $changed, int $default, m $composer, int force) {
        Switch(checked, onCheckedChange, modifier, enabled, $composer, aJ.a($changed | 1), $default);
        return Unit.INSTANCE;
    }
}
