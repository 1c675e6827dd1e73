/*
 * Keeps regular files only; non-Path arguments fail the cast.
 */
package ru.cyvovik.launcher.network.model

import java.nio.file.Files
import java.nio.file.Path

class RegularFileFilter : (Any?) -> Boolean {
    override fun invoke(path: Any?): Boolean = Files.isRegularFile(path as Path)
}
