package ru.cyvovik.launcher.app.components.root

import ru.cyvovik.launcher.presentation.screens.downloads.DownloadsComponent
import ru.cyvovik.launcher.presentation.screens.events.EventsComponent
import ru.cyvovik.launcher.presentation.screens.home.HomeComponent
import ru.cyvovik.launcher.presentation.screens.news.NewsComponent
import ru.cyvovik.launcher.presentation.screens.profile.ProfileComponent
import ru.cyvovik.launcher.presentation.screens.servers.ServersComponent
import ru.cyvovik.launcher.presentation.screens.settings.SettingsComponent

/**
 * Sealed, so the renderer's when must cover every case. Each subtype wraps an already-built
 * component, not the data needed to build it. A new subtype needs a matching ChildRenderer branch.
 */
sealed interface ChildConfig {
    class ServersChild(val value: ServersComponent) : ChildConfig

    class EventsChild(val value: EventsComponent) : ChildConfig

    class ProfileChild(val value: ProfileComponent) : ChildConfig

    class HomeChild(val value: HomeComponent) : ChildConfig

    class SettingsChild(val value: SettingsComponent) : ChildConfig

    class NewsChild(val value: NewsComponent) : ChildConfig

    class DownloadsChild(val value: DownloadsComponent) : ChildConfig
}
