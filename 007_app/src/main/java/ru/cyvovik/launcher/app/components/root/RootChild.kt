/*
 * Wraps each feature component in its own RootChild case, so the root can hold any one of seven
 * screens as a single type.
 */
package ru.cyvovik.launcher.app.components.root

import ru.cyvovik.launcher.core.feature.home.HomeComponent
import ru.cyvovik.launcher.core.feature.settings.SettingsComponent
import ru.cyvovik.launcher.core.feature.servers.ServersComponent
import ru.cyvovik.launcher.core.feature.news.NewsComponent
import ru.cyvovik.launcher.core.feature.profile.ProfileComponent
import ru.cyvovik.launcher.core.feature.about.AboutComponent
import ru.cyvovik.launcher.core.feature.update.UpdateComponent

/**
 * Sealed, so a when over RootChild can be exhaustive without an else branch, and adding a case
 * makes every such when fail to compile until it is handled.
 */
sealed interface RootChild {
    class HomeChild(val component: HomeComponent) : RootChild
    class SettingsChild(val component: SettingsComponent) : RootChild
    class ProfileChild(val component: ProfileComponent) : RootChild
    class ServersChild(val component: ServersComponent) : RootChild
    class NewsChild(val component: NewsComponent) : RootChild
    class UpdateChild(val component: UpdateComponent) : RootChild
    class AboutChild(val component: AboutComponent) : RootChild
}
