/*
 * Downloads manifest entries taken from a channel through the component's downloader and adds
 * their progress to the shared download state. Each entry's stream reports a running byte count,
 * so only the growth since the previous value is added.
 */
package ru.cyvovik.launcher.download

import kotlinx.coroutines.channels.Channel
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto

internal class EntryDownloader(
    private val channel: Channel<
            Pair<ProfileManifestPartTypeDto, ProfileManifestEntryDto>,
            >,
    private val component: DownloadComponent,
) {
    suspend fun download() {
        // The loop ends only once the channel is closed and drained.
        for ((type, entry) in channel) {
            component.setStatus(text = "Downloading ${entry.path}...")
            // Reset per entry, because the emitted values are treated as a running total for one
            // entry.
            var lastBytes = 0L

            component.downloader.openPartStream(
                component.profile,
                type,
                entry,
            ).collect { bytes ->
                val delta = bytes - lastBytes
                lastBytes = bytes
                // For example, values 10 then 25 add 10 and then 15.
                component.applyUpdate { copy(downloadedSizeBytes = downloadedSizeBytes + delta) }
            }
        }
    }
}
