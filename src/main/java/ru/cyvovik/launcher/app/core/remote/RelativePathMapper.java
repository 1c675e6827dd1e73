/*
 * Pairs a path with its form relative to the base given at construction. Path.relativize throws if
 * one path is absolute and the other is not.
 */
package ru.cyvovik.launcher.app.core.remote;

import java.nio.file.Path;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;

public final class RelativePathMapper implements Function1<Path, Pair<Path, Path>> {
    private Path base;

    public RelativePathMapper(final Path base) {
        this.base = base;
    }

    @Override
    public final Pair<Path, Path> invoke(final Path path) {
        final Path relativePath = this.base.relativize(path);
        return TuplesKt.to(path, relativePath);
    }
}
