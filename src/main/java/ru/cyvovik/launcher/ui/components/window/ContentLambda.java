package ru.cyvovik.launcher.ui.components.window;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.FrameWindowScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

final class ContentLambda implements Function2 {
    private Function3 content;
    private FrameWindowScope state;

    ContentLambda(Function3 content, FrameWindowScope state) {
        this.content = content;
        this.state = state;
    }

    /**
     * Passes the stored state to content with changed flags 0. This is replaced by m() only when
     * the low two bits equal 2 and c() returns true.
     */
    public final Object invoke(Object $composer, Object $force) {
        Composer $composer2 = (Composer) $composer;
        int $changed = ((Number) $force).intValue();
        ContentLambda contentLambda = this;
        if (($changed & 3) != 2 || !$composer2.getSkipping()) {
            contentLambda.content.invoke(contentLambda.state, $composer2, 0);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
