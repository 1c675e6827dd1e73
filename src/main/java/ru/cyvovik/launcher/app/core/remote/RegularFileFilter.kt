/*
 * Keeps only regular files, so directories found in a walk are dropped.
 */
package ru.cyvovik.launcher.app.core.remote

import java.nio.file.Files
import java.nio.file.Path

class RegularFileFilter : Function1<Path, Boolean> {
    override fun invoke(path: Path): Boolean {
        return Files.isRegularFile(path)
    }
}
