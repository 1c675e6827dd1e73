package ru.cyvovik.launcher.model.util.storage

import java.nio.file.Path
import kotlin.io.path.createDirectories

/** Makes sure that the data folder exists before anything is written there. */
class DataDirectoryInitializer(private val directory: Path) {
    fun initialize() {
        directory.createDirectories()
    }
}
