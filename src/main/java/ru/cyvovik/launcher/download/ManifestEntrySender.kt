/*
 * Sends a fixed list of entries into a channel in order, then closes it so receivers see the end
 * once the list is drained.
 */
package ru.cyvovik.launcher.download

import kotlinx.coroutines.channels.Channel
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto

internal class ManifestEntrySender(
    private val entries: List<Pair<ProfileManifestPartTypeDto, ProfileManifestEntryDto>>,
    private val channel: Channel<Pair<ProfileManifestPartTypeDto, ProfileManifestEntryDto>>,
) {
    suspend fun send() {
        for (entry in entries) channel.send(entry)
        channel.close()
    }
}
