/*
 * useLines closes the reader when the error stream ends, normally once the process exits.
 */
package ru.cyvovik.launcher.app.core.remote

/**
 * Построчно пишет stderr процесса в лог [LoginService].
 */
internal class StderrLogger(
    private val process: Process,
    private val service: LoginService,
) {
    suspend operator fun invoke() = try {
        process.errorStream
            .bufferedReader()
            .useLines { lines ->
                lines.forEach { line ->
                    service.logger.error("Error from process: $line")
                }
            }
    } catch (e: Exception) {
        // Read failures are logged instead of rethrown, so invoke completes normally.
        service.logger.error("Error reading stderr", e)
    }
}
