package ru.cyvovik.launcher.ui.components.window;

import androidx.compose.e.w.as;

import com.sun.jna.platform.win32.User32;
import com.sun.jna.platform.win32.WinDef;

import kotlin.jvm.functions.Function0;

import ru.cyvovik.launcher.model.enums.WindowState;

public final class WindowController implements WindowActions {
    private Function0 onClose;
    private WinDef.HWND window;
    private as stateHolder;

    WindowController(Function0 onClose, WinDef.HWND window, as stateHolder) {
        this.onClose = onClose;
        this.window = window;
        this.stateHolder = stateHolder;
    }

    @Override
    public final void dismiss() {
        onClose.invoke();
    }

    @Override
    public final void close() {
        // The state is read on every call, so a change takes effect without rebuilding the
        // controller.
        WindowState windowState = WindowState.Companion.current();
        switch (windowState) {
            case NATIVE:
                // Win32 CloseWindow minimizes the window rather than destroying it
                User32.INSTANCE.CloseWindow(window);
                return;
            default:
                // Every state except NATIVE goes through the state holder instead of Win32.
                stateHolder.a(true);
        }
    }
}
