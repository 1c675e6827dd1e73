package ru.cyvovik.launcher.app.components.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import ru.cyvovik.launcher.presentation.screens.about.AboutScreen
import ru.cyvovik.launcher.presentation.screens.home.HomeScreen
import ru.cyvovik.launcher.presentation.screens.news.NewsScreen
import ru.cyvovik.launcher.presentation.screens.profile.ProfileScreen
import ru.cyvovik.launcher.presentation.screens.servers.ServersScreen
import ru.cyvovik.launcher.presentation.screens.settings.SettingsScreen
import ru.cyvovik.launcher.presentation.screens.update.UpdateScreen

object RootContent {

    /**
     * Maps each created child to its screen. The `as` cast throws ClassCastException if a child
     * instance is not a RootChild. Every RootChild subtype needs a branch here, or its screen is
     * never drawn.
     */
    val content: @Composable (Child.Created<*, *>) -> Unit = { child ->
        when (val r = child.instance as RootChild) {
            is RootChild.ServersChild -> {
                ServersScreen(r.component)
            }
            is RootChild.SettingsChild -> {
                SettingsScreen(r.component)
            }
            is RootChild.HomeChild -> {
                HomeScreen(r.component)
            }
            is RootChild.AboutChild -> {
                AboutScreen(r.component)
            }
            is RootChild.NewsChild -> {
                NewsScreen(r.component)
            }
            is RootChild.ProfileChild -> {
                ProfileScreen(r.component)
            }
            is RootChild.UpdateChild -> {
                UpdateScreen(r.component)
            }
        }
    }
}
