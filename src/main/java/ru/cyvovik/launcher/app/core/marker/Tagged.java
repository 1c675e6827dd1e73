/*
 * Declares an empty marker interface for types to implement as tags.
 */
package ru.cyvovik.launcher.app.core.marker;

public interface Tagged {
    // Marker
}
