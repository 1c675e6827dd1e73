package ru.cyvovik.launcher.network.model;

import java.nio.file.Path;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;

/**
 * Maps a path to a pair of the path itself and the path relative to the base path.
 */
public final class RelativePathMapper implements Function1<Path, Pair<Path, Path>> {
   private Path basePath;

    public RelativePathMapper(Path basePath) {
        this.basePath = basePath;
    }

    @Override
    public final Pair<Path, Path> invoke(final Path path) {
        // Base /a and path /a/b.jar give (/a/b.jar, b.jar); mixing absolute and relative paths
        // makes relativize throw.
        return TuplesKt.to(path, this.basePath.relativize(path));
    }
}
