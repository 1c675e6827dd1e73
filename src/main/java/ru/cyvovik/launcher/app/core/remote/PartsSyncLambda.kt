/*
 * Runs transform concurrently for two parts: the game part for gameName and the Java part for
 * javaVersion on osInfo. It runs in the caller's scope and appends both results to output, with
 * the game result first.
 */
package ru.cyvovik.launcher.app.core.remote

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.cyvovik.launcher.model.dto.OSInfoDto
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto

class PartsSyncLambda<T>(
    private val gameName: String,
    private val javaVersion: String,
    private val osInfo: OSInfoDto,
    private val transform: (ProfileManifestPartTypeDto) -> T,
    private val output: MutableList<T>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Output keeps this list's order, not the order in which the transforms finish.
        val deferredParts = listOf(
            ProfileManifestPartTypeDto.Game(gameName),
            ProfileManifestPartTypeDto.Java(javaVersion, osInfo)
        ).map { scope.async { transform(it) } }
        // Each result is added as soon as it has been awaited.
        deferredParts.mapTo(output) { it.await() }
    }
}
