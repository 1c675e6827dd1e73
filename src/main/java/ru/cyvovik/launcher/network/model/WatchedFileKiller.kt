package ru.cyvovik.launcher.network.model

import java.nio.file.ClosedWatchServiceException
import java.nio.file.Path
import java.nio.file.WatchEvent
import java.nio.file.WatchKey
import java.nio.file.WatchService
import kotlin.io.path.extension
import ru.cyvovik.launcher.config.FileTypes

internal class WatchedFileKiller(
    private val watchService: WatchService,
    private val process: Process
) {
    // Kills the process as soon as a file with one of the watched extensions shows up
    suspend operator fun invoke() {
        try {
            while (true) {
                // take() blocks the thread until an event arrives; closing the service ends the
                // loop.
                val key: WatchKey = watchService.take()
                for (event: WatchEvent<*> in key.pollEvents()) {
                    // Events without a Path context, such as overflow events, are skipped.
                    val watchedFile = event.context() as? Path ?: continue
                    if (watchedFile.extension in FileTypes.getExtensions()) {
                        process.destroyForcibly()
                    }
                }
                // A key that is not reset delivers no further events.
                key.reset()
            }
        } catch (e: ClosedWatchServiceException) {
            // the watch service was closed, stop watching
        }
    }
}
