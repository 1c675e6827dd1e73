package ru.cyvovik.launcher.ui.components.window;

/**
 * In WindowController only dismiss runs onClose; close never does.
 */
public interface WindowActions {
    void dismiss();

    void close();
}
