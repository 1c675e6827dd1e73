/*
 * Holds launch constants built once at class load: a set of the jar and dll extensions and a
 * fullscreen pattern.
 */
package ru.cyvovik.launcher.app.core.util.config;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.text.Regex;

public final class LaunchConfig {
    private static final Set<String> extensions;
    /**
     * \w* permits an empty suffix, so plain fullscreen: also matches.
     */
    private static final Regex fullscreenPattern = new Regex("fullscreen:\\w*");

    public static final Set getExtensions() {
        return extensions;
    }

    public static final Regex getFullscreenPattern() {
        return fullscreenPattern;
    }

    static {
        extensions = SetsKt.setOf(new String[] {"jar", "dll"});
    }
}
