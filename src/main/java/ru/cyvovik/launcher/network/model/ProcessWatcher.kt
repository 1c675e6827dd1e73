package ru.cyvovik.launcher.network.model

import java.nio.file.FileSystems
import java.nio.file.Path
import java.nio.file.StandardWatchEventKinds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.future.await
import kotlinx.coroutines.launch

internal class ProcessWatcher (
    private val directory: Path,
    private val command: List<String>
) {
    
    
    suspend fun watch(scope: CoroutineScope) {
        
        val process = ProcessBuilder()
            .directory(directory.toFile())
            .command(command)
            .inheritIO()
            .start()
        
        
        // Registration happens after the process starts, so changes made before this point are not
        // reported.
        val watchService = FileSystems.getDefault().newWatchService()
        try {
            directory.register(
                watchService,
                StandardWatchEventKinds.ENTRY_CREATE,
                StandardWatchEventKinds.ENTRY_DELETE,
                StandardWatchEventKinds.ENTRY_MODIFY
            )

            scope.launch { WatchedFileKiller(watchService, process)() }
        
        
            // Suspends until the process exits, so the launched watcher covers the process's whole
            // life; the service is closed then, or when registration fails or the wait is
            // cancelled.
            process.onExit().await()
        } finally {
            watchService.close()
        }
        
    }


}
