/*
 * Holds a placeholder action button lambda and an IDE preview that renders Content with fixed
 * sample state.
 */
package ru.cyvovik.launcher.download

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.cyvovik.launcher.ui.components.button.actionButton
import ru.cyvovik.launcher.ui.profile.ProfileFactory

internal object DownloadComposables {
    /**
     * The button is given an empty click handler.
     */
    val ActionButtonLambda: @Composable () -> Unit = { actionButton({}) }

    @Preview
    @Composable
    fun Preview() {
        // The sample shows 35 MiB of 105 MiB downloaded at 3 MiB/s, one third of the way through.
        Content(
            state = LaunchGameRoutes.State(
                profile = ProfileFactory.createDefaultProfile(),
                downloadedSizeBytes = 35L * 1024 * 1024,
                totalSizeBytes = 105L * 1024 * 1024,
                speedBytesPerSecond = 3L * 1024 * 1024,
                logs = emptyList(),
            ),
            onEvent = { },
        )
    }
}
