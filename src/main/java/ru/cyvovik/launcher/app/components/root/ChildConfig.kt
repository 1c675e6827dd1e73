/*
 * Lists the child types the root navigation stack can hold. Each subtype wraps one ready-made
 * component, and ChildRenderer matches on the subtype to pick the screen that draws it.
 */
package ru.cyvovik.launcher.app.components.root

import ru.cyvovik.launcher.di.provider.LauncherComponent
import ru.cyvovik.launcher.download.DownloadComponent
import ru.cyvovik.launcher.inject.SettingsComponent
import ru.cyvovik.launcher.presentation.components.discord.DefaultDiscordAuthComponent
import ru.cyvovik.launcher.presentation.components.google.DefaultGoogleAuthComponent
import ru.cyvovik.launcher.presentation.components.launch.DefaultLaunchGameComponent
import ru.cyvovik.launcher.presentation.components.login.DefaultLoginComponent

/**
 * Sealed, so the when in ChildRenderer must cover every subtype. A new child needs both a class
 * here and a branch there.
 */
sealed interface ChildConfig {
    class LoginChild(val value: DefaultLoginComponent) : ChildConfig

    class ProfilesListChild(val value: LauncherComponent) : ChildConfig

    class LaunchGameChild(val value: DefaultLaunchGameComponent) : ChildConfig

    class DiscordAuthChild(val value: DefaultDiscordAuthComponent) : ChildConfig

    class GoogleAuthChild(val value: DefaultGoogleAuthComponent) : ChildConfig

    class ProfileDownloadChild(val value: DownloadComponent) : ChildConfig

    class SettingsChild(val value: SettingsComponent) : ChildConfig
}
