/*
 * Declares only data types, with no logic: one screen state, the intents the screen can send and
 * the outputs the component can emit.
 */
package ru.cyvovik.launcher.di.provider

import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.ProfileManifestDto
import ru.cyvovik.launcher.ui.base.UiEvent

/** The profile list: what it shows, what its screen sends and where it leads. */
object LauncherContract {
    data class State(
        val state: ViewState,
        val profiles: List<GameProfileDto>,
        val loading: Boolean,
    )

    sealed interface Intent : UiEvent {
        data object Logout : Intent
        data class Launch(val profile: GameProfileDto) : Intent
        data object OpenSettings : Intent
    }

    sealed interface Output {
        data object LoggedOut : Output
        /**
         * Carries a profile together with its manifest, the same two values that each
         * DownloadComponent here is constructed from.
         */
        data class UpdateRequired(val profile: GameProfileDto, val manifest: ProfileManifestDto) : Output
        data object SettingsRequested : Output
    }
}
