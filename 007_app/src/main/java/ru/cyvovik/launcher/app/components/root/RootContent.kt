/*
 * Maps each created child of the navigation stack to the composable screen that draws it, passing
 * the child's own component to that screen. RootScreen gives this lambda to Decompose's Children,
 * which calls it for the child it shows.
 */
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

    val content: @Composable (Child.Created<*, *>) -> Unit = { child ->
        when (val rootChild = child.instance as RootChild) {
            is RootChild.ServersChild -> {
                ServersScreen(rootChild.component)
            }
            is RootChild.SettingsChild -> {
                SettingsScreen(rootChild.component)
            }
            is RootChild.HomeChild -> {
                HomeScreen(rootChild.component)
            }
            is RootChild.AboutChild -> {
                AboutScreen(rootChild.component)
            }
            is RootChild.NewsChild -> {
                NewsScreen(rootChild.component)
            }
            is RootChild.ProfileChild -> {
                ProfileScreen(rootChild.component)
            }
            is RootChild.UpdateChild -> {
                UpdateScreen(rootChild.component)
            }
        }
    }
}
