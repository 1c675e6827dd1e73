/*
 * Downloads every file a profile's manifest lists, then hands off to the game launch. The initial
 * state takes the sum of all entry sizes as the total, and init starts downloadAll in the
 * component scope. downloadAll flattens the manifest parts into (type, entry) pairs.
 * ManifestEntrySender feeds these pairs through a shared channel to ten EntryDownloader workers,
 * and each worker is given the component itself. A SpeedMeter reads currentState while the
 * download runs. Once every worker has returned, the component emits NavigateToLaunchGame and
 * cancels the meter.
 */
package ru.cyvovik.launcher.download

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.cyvovik.launcher.app.core.remote.GameApi
import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.ProfileManifestDto
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto
import ru.cyvovik.launcher.ui.base.BaseComponent

class DownloadComponent(
    componentContext: ComponentContext,
    internal val profile: GameProfileDto,
    internal val manifest: ProfileManifestDto,
    internal val onOutput: (LaunchGameRoutes.LaunchNavigation) -> Unit,
) : BaseComponent<LaunchGameRoutes.State, LaunchGameRoutes.LaunchScreenEvent>(componentContext) {
    internal val downloader: GameApi by inject()

    /**
     * The total counts every entry in every part, so an empty manifest gives a total of zero.
     */
    override fun createInitialState(): LaunchGameRoutes.State = LaunchGameRoutes.State(
        profile = profile,
        downloadedSizeBytes = 0L,
        totalSizeBytes = manifest
            .parts
            .values
            .flatten()
            .sumOf { it.sizeBytes },
        speedBytesPerSecond = 0L,
        logs = emptyList(),
    )

    // The download screen sends no events of its own.
    override fun handleEvent(event: LaunchGameRoutes.LaunchScreenEvent) {
    }

    init {
        scope.launch { downloadAll() }
    }

    internal fun currentState(): LaunchGameRoutes.State = currentValue()

    private fun LaunchGameRoutes.State.addStatusLine(
        text: String,
    ): LaunchGameRoutes.State = copy(logs = logs + text)

    internal fun applyUpdate(
        reducer: LaunchGameRoutes.State.() -> LaunchGameRoutes.State,
    ) {
        updateState(reducer)
    }

    internal fun setStatus(text: String) {
        applyUpdate { addStatusLine(text) }
    }

    private suspend fun downloadAll() = coroutineScope {
        val speedMeter = launch { SpeedMeter(this@DownloadComponent).measure() }

        // With no capacity argument the channel is rendezvous, so the sender waits until a worker
        // takes each entry.
        val entryChannel = Channel<
                Pair<ProfileManifestPartTypeDto, ProfileManifestEntryDto>,
        >()

        val flatEntries = manifest
            .parts
            .flatMap { (type, list) -> list.map { type to it } }

        launch { ManifestEntrySender(flatEntries, entryChannel).send() }

        // Ten workers drain the shared channel concurrently.
        val workers = (0 until 10).map {
            launch { EntryDownloader(entryChannel, this@DownloadComponent).download() }
        }

        workers.joinAll()

        // This runs only after all ten workers have returned.
        onOutput(LaunchGameRoutes.LaunchNavigation.NavigateToLaunchGame(profile))
        // The meter loops forever, so without this cancel coroutineScope would never return.
        speedMeter.cancel()
    }
}
