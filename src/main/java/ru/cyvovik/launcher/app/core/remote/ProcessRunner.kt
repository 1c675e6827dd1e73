package ru.cyvovik.launcher.app.core.remote

import java.nio.file.FileSystems
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardWatchEventKinds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.future.await
import kotlinx.coroutines.launch

class ProcessRunner(
    private val args: List<String>,
    private val secret: String,
    private val loginService: LoginService,
    private val path: Path,
    private val environment: Map<String, String> = emptyMap(),
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        // Every occurrence of the secret is masked in the logged copy only; the process still
        // receives the real args.
        val safeArgs = args.joinToString(" ").replace(secret, "[MASKED]")
        loginService.logger.info("Preparing to launch process inside $path, it exists: ${Files.exists(path)}")
        loginService.logger.info("Process args: $safeArgs")
        val process = ProcessBuilder()
            .directory(path.toFile())
            .command(args)
            .apply { environment().putAll(environment) }
            .start()

        // Stdout and stderr are drained concurrently so the child cannot stall on a full pipe
        // buffer. The readers and the watcher block their threads, so they run on IO threads.
        coroutineScope.launch(Dispatchers.IO) {
            ProcessOutputReader(
                process = process,
                loginService = loginService,
            ).invoke(this)
        }

        coroutineScope.launch(Dispatchers.IO) { StderrLogger(process, loginService).invoke() }

        loginService.logger.info("Process launched")

        // Watch for any filesystem changes
        val watchService = FileSystems.getDefault().newWatchService()

        // Closed however this ends, so the watcher's blocking take() always returns.
        try {
            // Only direct entries of this directory are reported; subdirectories are not watched.
            path.register(
                watchService,
                StandardWatchEventKinds.ENTRY_CREATE,
                StandardWatchEventKinds.ENTRY_DELETE,
                StandardWatchEventKinds.ENTRY_MODIFY
            )

            coroutineScope.launch(Dispatchers.IO) { ProcessWatcher(watchService, process).invoke() }

            loginService.logger.info("Awaiting process exit...")
            // Suspends on the exit future instead of blocking a thread.
            val exitCode = process.onExit().await().exitValue()
            loginService.logger.info("Process exit code: $exitCode")
        } finally {
            watchService.close()
        }
    }
}
