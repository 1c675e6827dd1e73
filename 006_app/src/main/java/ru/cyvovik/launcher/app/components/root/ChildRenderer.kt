package ru.cyvovik.launcher.app.components.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import ru.cyvovik.launcher.presentation.screens.downloads.DownloadsScreen
import ru.cyvovik.launcher.presentation.screens.events.EventsScreen
import ru.cyvovik.launcher.presentation.screens.home.HomeScreen
import ru.cyvovik.launcher.presentation.screens.news.NewsScreen
import ru.cyvovik.launcher.presentation.screens.profile.ProfileScreen
import ru.cyvovik.launcher.presentation.screens.servers.ServersScreen
import ru.cyvovik.launcher.presentation.screens.settings.SettingsScreen

object ChildRenderer {
    /**
     * Exposed as a value so Children can take it directly as its content lambda.
     */
    val content: @Composable (Child.Created<*, ChildConfig>) -> Unit =
        { child ->
            renderChild(child)
        }

    @Composable
    private fun renderChild(
        child: Child.Created<*, ChildConfig>
    ) {
        // The instance, not the configuration, carries the ChildConfig, so the type match is on
        // the instance.
        val config = child.instance

        // No else branch: ChildConfig is sealed, so a new subtype fails to compile here until a
        // branch is added.
        when (config) {
            is ChildConfig.ServersChild -> {
                ServersScreen(config.value)
            }

            is ChildConfig.EventsChild -> {
                EventsScreen(config.value)
            }

            is ChildConfig.ProfileChild -> {
                ProfileScreen(config.value)
            }

            is ChildConfig.HomeChild -> {
                HomeScreen(config.value)
            }

            is ChildConfig.SettingsChild -> {
                SettingsScreen(config.value)
            }

            is ChildConfig.NewsChild -> {
                NewsScreen(config.value)
            }

            is ChildConfig.DownloadsChild -> {
                DownloadsScreen(config.value)
            }
        }
    }
}
