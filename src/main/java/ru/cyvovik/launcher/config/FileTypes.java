/*
 * Holds two shared constants, built once when the class is initialized: a set of file extensions
 * and a pattern for fullscreen tokens.
 */
package ru.cyvovik.launcher.config;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.text.Regex;

public final class FileTypes {

    private final static Set extensions;

    private final static Regex fullscreenPattern;

    static  {
        extensions = SetsKt.setOf((new String[]{"jar", "dll"}));
        // Matches "fullscreen:" followed by zero or more word characters, so "fullscreen:" alone
        // also matches.
        fullscreenPattern = new Regex("fullscreen:\\w*");
    }

    public static  Set getExtensions() {
        return extensions;
    }

    public static  Regex getFullscreenPattern() {
        return fullscreenPattern;
    }
}
