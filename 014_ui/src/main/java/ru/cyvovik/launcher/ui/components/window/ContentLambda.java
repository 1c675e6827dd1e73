package ru.cyvovik.launcher.ui.components.window;

import androidx.compose.d.m;
import androidx.compose.e.w.ar;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

final class ContentLambda implements Function2 {
    private Function3 content;
    private ar state;

    ContentLambda(Function3 content, ar state) {
        this.content = content;
        this.state = state;
    }

    /**
     * Passes the stored state to content with changed flags 0. This is replaced by m() only when
     * the low two bits equal 2 and c() returns true.
     */
    public final Object invoke(Object $composer, Object $force) {
        m $composer2 = (m) $composer;
        int $changed = ((Number) $force).intValue();
        ContentLambda contentLambda = this;
        if (($changed & 3) != 2 || !$composer2.c()) {
            contentLambda.content.invoke(contentLambda.state, $composer2, 0);
        } else {
            $composer2.m();
        }
        return Unit.INSTANCE;
    }
}
