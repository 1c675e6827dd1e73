/*
 * Shows two lines of download progress: the speed, then the downloaded size against the total.
 * Each byte count passes through mebibytes before it is substituted into a localized format
 * string. The function keeps no state of its own, so new values appear only when the caller
 * recomposes it.
 */
package ru.cyvovik.launcher.download.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.cyvovik.launcher.app.components.root.Dimens
import ru.cyvovik.launcher.generated.resources.Res
import ru.cyvovik.launcher.generated.resources.download_size
import ru.cyvovik.launcher.generated.resources.download_speed
import ru.cyvovik.launcher.ui.util.localizedFormat

/** The download's speed, and how much of it is done, in MiB. */
@Composable
fun DownloadProgress(
    speedBytesPerSecond: Long,
    downloadedSizeBytes: Long,
    totalSizeBytes: Long,
    modifier: Modifier = Modifier,
) {
    // spacedBy puts a 15 dp gap between the two text lines.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(Dimens.dp(15))) {
        Text(
            text = localizedFormat(Res.string.download_speed, mebibytes(speedBytesPerSecond)),
            color = MaterialTheme.colorScheme.background,
            style = MaterialTheme.typography.headlineMedium,
        )
        Text(
            text = localizedFormat(Res.string.download_size, mebibytes(downloadedSizeBytes), mebibytes(totalSizeBytes)),
            color = MaterialTheme.colorScheme.background,
            style = MaterialTheme.typography.headlineMedium,
        )
    }
}

/**
 * Divides by 1048576 (2^20) and keeps one decimal, so 3145728 bytes gives "3.0 MiB". String.format
 * uses the default locale, so the decimal separator can be a comma.
 */
private fun mebibytes(bytes: Long) = "%.1f MiB".format(bytes / 1048576.0)
