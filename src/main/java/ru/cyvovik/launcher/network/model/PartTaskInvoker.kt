/*
 * Binds a callback to one part type, and invoking it returns the callback's result for that part.
 */
package ru.cyvovik.launcher.network.model

import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto

class PartTaskInvoker<T>(
    private val onPart: (part: ProfileManifestPartTypeDto) -> T,
    private val partType: ProfileManifestPartTypeDto
) {

    operator fun invoke() = onPart(partType)
}
