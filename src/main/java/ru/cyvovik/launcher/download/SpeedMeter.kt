package ru.cyvovik.launcher.download

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

// Samples the downloaded byte count every half second and publishes the resulting speed.
internal class SpeedMeter(
    private val component: DownloadComponent,
) {
    suspend fun measure() {
        // The loop never exits by itself and ends only when its coroutine is cancelled, which
        // delay notices.
        while (true) {
            val startBytes = component.currentState().downloadedSizeBytes
            val period = 0.5.seconds
            delay(period)
            val endBytes = component.currentState().downloadedSizeBytes
            val bytesDownloaded = (endBytes - startBytes).toDouble()
            // 1.seconds / period is 2.0, so 1 MiB gained in half a second becomes 2 MiB/s, and
            // toLong truncates the fraction.
            val bytesPerSecond = bytesDownloaded * (1.seconds / period)
            component.applyUpdate { copy(speedBytesPerSecond = bytesPerSecond.toLong()) }
        }
    }
}
