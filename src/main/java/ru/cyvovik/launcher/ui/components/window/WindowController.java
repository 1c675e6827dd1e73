package ru.cyvovik.launcher.ui.components.window;

/**
 * What the title bar's buttons call: onClose runs the window's close request; onMinimize
 * minimises the window.
 */
public interface WindowController {
    void onClose();

    void onMinimize();
}
