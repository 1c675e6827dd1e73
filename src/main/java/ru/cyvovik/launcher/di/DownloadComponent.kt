/*
 * Downloads every entry of a profile's manifest with parallel workers fed by a channel, keeping
 * byte progress, speed and log lines in the UI state. Construction launches startDownloads in the
 * component scope. A producer sends each part-type and entry pair, workers drain the channel, and
 * a sampler derives speed from done every half second. When all workers finish, the parent gets
 * StartDownload and the sampler is cancelled.
 */
package ru.cyvovik.launcher.di

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.cyvovik.launcher.app.components.root.RootComponent.ComponentState
import ru.cyvovik.launcher.feature.data.download.DownloadApi
import ru.cyvovik.launcher.feature.presentation.download.DownloadContract.DownloadEvent
import ru.cyvovik.launcher.feature.presentation.download.DownloadContract.DownloadState
import ru.cyvovik.launcher.feature.presentation.download.DownloadContract.Output.StartDownload
import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.ProfileManifestDto
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto
import ru.cyvovik.launcher.ui.base.UiComponent
import kotlin.time.Duration.Companion.seconds

class DownloadComponent(
    componentContext: ComponentContext,
    private val profile: GameProfileDto,
    private val manifest: ProfileManifestDto,
    private val onStateChange: (ComponentState) -> Unit,
) : UiComponent<DownloadState, DownloadEvent>(componentContext) {
    
    private val api : DownloadApi by inject()
    
    init {
        scope.launch {
            startDownloads()
        }
    }

    private val currentState get() = state as DownloadState

    /**
     * Appends one line to logs through update, so workers add entries in the order they start
     * them.
     */
    private fun log(msg: String) = update {
        it.copy(logs = it.logs.plus(msg))
    }

    /**
     * Use it as controller for setting new stage result when all jobs is free.
     */
    private suspend fun startDownloads() = coroutineScope {
        // monitor network speed
        val speedMonitor = launch {
            while (true) {
                val before = currentState.done
                val dur = 0.5.seconds
                delay(dur)
                val after = currentState.done


                // Dividing one second by the 0.5 s window gives 2.0, so a gain of 300 bytes
                // becomes a speed of 600 bytes per second.
                val mult = 1.seconds / dur
                val speed = (after - before).toDouble() * mult
                update {
                    it.copy(speed = speed.toLong())
                }
            }
        }


        // build work list
        val channel = Channel<Pair<ProfileManifestPartTypeDto, ProfileManifestEntryDto>>()
        // Flattens the parts map into a single ordered list, so one producer can feed all entries.
        val pairs = ArrayList<Pair<ProfileManifestPartTypeDto, ProfileManifestEntryDto>>()
        manifest.parts.forEach { (type, list) ->
            list.forEach { entry ->
                pairs.add(type to entry)
            }
        }

        // The channel is unbuffered, so each send waits for a free worker. Closing it ends the
        // workers' for loops once drained; without close, joinAll would never return.
        launch {
            pairs.forEach {
                channel.send(it)
            }

            channel.close()
        }


        // start parallels download
        (0 until CONNECTION_COUNT).map {
            launch {
                for ((type, entry) in channel) {
                    log("Downloading ${entry.name}...")
                    // Reset for each entry because emitted values are treated as running totals.
                    // Emissions 100 then 250 add 100 and then 150 to done.
                    var lastBytes = 0L
                    api.download(profile, type, entry).collect { value ->
                        val adds = value - lastBytes
                        lastBytes = value
                        update {
                            it.copy(done = it.done + adds)
                        }
                    }
                }
            }
        }.joinAll()

        // jobs finished
        onStateChange(StartDownload(profile = profile))

        // The sampler loops forever, so coroutineScope cannot complete until it is cancelled.
        speedMonitor.cancel()
    }

    override fun buildState(): DownloadState {
        return DownloadState(
            profile = profile,
            done = 0L,
            total = manifest.parts.values.sumOf { it.sumOf { e -> e.size } },
            speed = 0L, logs = emptyList(),
        )
    }

    override fun handleEvent(e: DownloadEvent) {
        TODO("Not yet implemented")
    }

    companion object {
        /**
         * Number of worker coroutines reading from the channel at once.
         */
        const val CONNECTION_COUNT: Int = 8
    }
}
