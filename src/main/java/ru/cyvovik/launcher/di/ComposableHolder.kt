/*
 * Keeps ready-made composable lambdas that render UI components with fixed sample inputs and no-op
 * callbacks, so they can be shown without any real download or command logic.
 */
package ru.cyvovik.launcher.di

import androidx.compose.runtime.Composable
import ru.cyvovik.launcher.feature.presentation.download.DownloadContract.DownloadState
import ru.cyvovik.launcher.ui.components.button.actionButton
import ru.cyvovik.launcher.ui.profile.ProfileFactory

object ComposableHolder {
    /**
     * Public lambda that draws the action button with an empty command, so pressing it does
     * nothing.
     */
    val preview : @Composable () -> Unit = @Composable {
        actionButton(
            command = {},
        )
    }

    /**
     * Sample state at one third progress: 35 MiB done of 105 MiB, 3 MiB per second, with no log
     * lines.
     */
    private val cardPreview: @Composable () -> Unit = {
        ProgressPanel(
            state = DownloadState(
                profile = ProfileFactory.createDefaultProfile(),
                done = 35L * 1024 * 1024,
                total = 105L * 1024 * 1024,
                speed = 3L * 1024 * 1024,
                logs = emptyList(),
            ),
            onAction = {}
        )
    }
}
