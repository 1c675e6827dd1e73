package ru.cyvovik.launcher.ui.components.window;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.FrameWindowScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

final class ContentLambda implements Function2 {
    private Function3 content;
    private FrameWindowScope scope;

    ContentLambda(Function3 content, FrameWindowScope scope) {
        this.content = content;
        this.scope = scope;
    }

    /**
     * Passes the stored scope to content with changed flags 0. This is replaced by skipToGroupEnd()
     * only when the low two bits equal 2 and getSkipping() returns true.
     */
    public final Object invoke(Object $composer, Object $force) {
        Composer $composer2 = (Composer) $composer;
        int $changed = ((Number) $force).intValue();
        if (($changed & 3) != 2 || !$composer2.getSkipping()) {
            this.content.invoke(this.scope, $composer2, 0);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
