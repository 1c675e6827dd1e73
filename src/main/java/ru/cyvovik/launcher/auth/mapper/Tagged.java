package ru.cyvovik.launcher.auth.mapper;

/**
 * Marker interface.
 */
public interface Tagged {
}
