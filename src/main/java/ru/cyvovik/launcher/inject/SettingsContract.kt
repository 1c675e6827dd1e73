/*
 * Defines the settings screen's contract: intents sent by the UI, navigation outputs passed to the
 * parent, and the screen state, which also serves as a RootComponent.ComponentState.
 */
package ru.cyvovik.launcher.inject

import ru.cyvovik.launcher.app.components.root.RootComponent
import ru.cyvovik.launcher.model.dto.GameSettingsDto
import ru.cyvovik.launcher.ui.base.UiEvent

object SettingsContract {
    /**
     * Only these intents may reach SettingsComponent.handleEvent, which casts every action to Intent.
     */
    sealed interface Intent : UiEvent {
        data object Logout : Intent
        data object NavigateUp : Intent
        data class UpdateSettings(val newSettings: GameSettingsDto) : Intent
    }

    sealed interface Navigation {
        data object NavigateToLogin : Navigation
        data object NavigateUp : Navigation
    }

    /**
     * installedMemoryBytes holds total physical memory in bytes, as SettingsComponent fills it.
     */
    data class State(
        val gameSettings: GameSettingsDto,
        val installedMemoryBytes: Long,
    ) : RootComponent.ComponentState
}
