/*
 * Wraps one au in a Function2 that, unless skipped, pairs the value from V.a() with a size built
 * from d.a.c() and passes that pair, together with a remembered lambda around DropdownToggle, to
 * C.a.
 */
package ru.cyvovik.launcher.ui.components.textfield;

import androidx.compose.c.V;
import androidx.compose.d.C;
import androidx.compose.d.aE;
import androidx.compose.d.aF;
import androidx.compose.d.au;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * File: DropdownMenuContent.java
 * Path: ru/cyvovik/launcher/ui/components/textfield/DropdownMenuContent.java
 */
final class DropdownMenuContent implements Function2 {
    private au passwordVisible;

    DropdownMenuContent(au $passwordVisible) {
        this.passwordVisible = $passwordVisible;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the skip rule applies (changed & 3 == 2 and the composer skipping), no pair is
        // built and no lambda is remembered in that pass.
        if ((changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        aE sizeLocal = V.a();
        androidx.compose.e.t.d size = androidx.compose.e.t.d.d(androidx.compose.e.t.d.a.c());
        aF providedValue = sizeLocal.a(size);
        // The same passwordVisible object is handed to DropdownToggle, so its clicks change the
        // state the caller passed in.
        Function2 content = ComposableLambdaKt.rememberComposableLambda(1992236675, true, new DropdownToggle(this.passwordVisible), $composer, 54);
        // content is the lambda remembered under key 1992236675, so the lambda object itself is
        // kept across recompositions rather than rebuilt, and C.a gets it with providedValue.
        C.a(providedValue, content, $composer, 56);
        return Unit.INSTANCE;
    }
}
