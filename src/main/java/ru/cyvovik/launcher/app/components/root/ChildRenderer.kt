/*
 * Turns each created child of the root stack into its screen. Children in RootScreens calls
 * content for every child it shows. renderChild reads the ChildConfig instance and passes the
 * wrapped component to the matching composable.
 */
package ru.cyvovik.launcher.app.components.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import ru.cyvovik.launcher.di.provider.ProfilesListScreen
import ru.cyvovik.launcher.download.LaunchGameScreen
import ru.cyvovik.launcher.download.ProgressScreen
import ru.cyvovik.launcher.inject.renderScreen
import ru.cyvovik.launcher.login.LoginScreen
import ru.cyvovik.launcher.presentation.screens.discord.DiscordAuthScreen
import ru.cyvovik.launcher.presentation.screens.google.GoogleAuthScreen

object ChildRenderer {
    /**
     * Kept as a lambda value so it can be handed directly wherever a composable content function
     * for a child is expected.
     */
    val content: @Composable (Child.Created<*, ChildConfig>) -> Unit =
        { child ->
            renderChild(child)
        }

    @Composable
    private fun renderChild(
        child: Child.Created<*, ChildConfig>
    ) {
        // The instance, not the configuration, picks the screen, because only the instance carries
        // the component the screen needs.
        val config = child.instance

        // Each branch only forwards the component. Any screen state lives in the component, not in
        // this renderer.
        when (config) {
            is ChildConfig.LoginChild -> {
                LoginScreen(config.value)
            }

            is ChildConfig.ProfilesListChild -> {
                ProfilesListScreen(config.value)
            }

            is ChildConfig.LaunchGameChild -> {
                LaunchGameScreen(config.value)
            }

            is ChildConfig.DiscordAuthChild -> {
                DiscordAuthScreen(config.value)
            }

            is ChildConfig.GoogleAuthChild -> {
                GoogleAuthScreen(config.value)
            }

            is ChildConfig.ProfileDownloadChild -> {
                ProgressScreen(config.value)
            }

            is ChildConfig.SettingsChild -> {
                // Settings is drawn through an extension on its component rather than a screen
                // composable that takes it as an argument.
                config.value.renderScreen()
            }
        }
    }
}
