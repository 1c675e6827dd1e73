package ru.cyvovik.launcher.app.core.remote

import kotlinx.coroutines.CoroutineScope
import kotlin.io.use

internal class ProcessOutputReader(private val process: Process, private val loginService: LoginService) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Logs stdout line by line until the process closes it; a read error is logged once.
        try {
            process.inputStream.bufferedReader().use { reader ->
                while (true) {
                    val line = reader.readLine() ?: break
                    loginService.logger.info("From process: $line")
                }
            }
        } catch (e: Exception) {
            loginService.logger.error("Error reading stdout", e)
        }
    }
}
