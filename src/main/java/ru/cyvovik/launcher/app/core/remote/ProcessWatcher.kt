/*
 * Loops over a WatchService and compares each event's file name with the configured extensions;
 * closing the service elsewhere is the only exit.
 */
package ru.cyvovik.launcher.app.core.remote

import java.nio.file.ClosedWatchServiceException
import java.nio.file.Path
import java.nio.file.WatchService
import kotlin.io.path.extension
import ru.cyvovik.launcher.app.core.util.config.LaunchConfig

/**
 * Принудительно завершает процесс, когда в наблюдаемой папке появляется файл
 * с расширением из [LaunchConfig.extensions]; работает до закрытия [watchService].
 */
internal class ProcessWatcher(
    private val watchService: WatchService,
    private val process: Process,
) {
    suspend operator fun invoke() = try {
        while (true) {
            // take blocks the calling thread until a key is signalled; it does not suspend.
            val key = watchService.take()

            key.pollEvents().forEach { event ->
                val path = event.context() as? Path ?: return@forEach
                if (LaunchConfig.getExtensions().contains(path.extension))
                    process.destroyForcibly()
            }

            // Without reset the key stops being signalled, and later events for the directory are
            // never delivered.
            key.reset()
        }
    } catch (e: ClosedWatchServiceException) {
    }
}
