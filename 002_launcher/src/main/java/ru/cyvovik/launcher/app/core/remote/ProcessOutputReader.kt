package ru.cyvovik.launcher.app.core.remote

import kotlinx.coroutines.CoroutineScope
import kotlin.io.use

internal class ProcessOutputReader(private val process: Process, private val runner: LoginService) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Logs stdout line by line; read errors are logged, and reading restarts while the process
        // is still alive.
        while (process.isAlive) {
            try {
                process.inputStream.bufferedReader().use { reader ->
                    while (true) {
                        val line = reader.readLine() ?: break
                        runner.getLogger().info("From process: $line")
                    }
                }
            } catch (e: Exception) {
                runner.getLogger().error("Error reading stdout", e)
            }
        }
    }
}
