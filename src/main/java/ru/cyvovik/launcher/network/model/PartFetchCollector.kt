/*
 * Runs the callback on a game part and a Java part as separate async tasks in the caller's scope,
 * and appends both results to the supplied list.
 */
package ru.cyvovik.launcher.network.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ru.cyvovik.launcher.model.dto.OSInfoDto
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto

class PartFetchCollector<T>(
    private val gameName: String, private val javaPath: String,
    private val osInfo: OSInfoDto,
    private val onPart: (part: ProfileManifestPartTypeDto) -> T,
    private val profileParts: MutableList<T>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val partTypes = listOf(
            ProfileManifestPartTypeDto.Game(gameName), ProfileManifestPartTypeDto.Java(javaPath, osInfo)
        )

        // Awaiting in list order keeps the game result ahead of the Java one, whichever finishes
        // first.
        partTypes.map { partType ->
            scope.async { PartTaskInvoker(onPart, partType).invoke() }
        }.mapTo(profileParts) { it.await() }
    }
}
