/*
 * Groups the types for the game launch screen: a navigation target carrying a GameProfileDto, a
 * marker interface for screen events, and the screen state.
 */
package ru.cyvovik.launcher.download

import ru.cyvovik.launcher.app.components.root.RootComponent
import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.ui.base.UiEvent

object LaunchGameRoutes {

    sealed interface LaunchNavigation {

        data class NavigateToLaunchGame(val profile: GameProfileDto) : LaunchNavigation
    }

    interface LaunchScreenEvent : UiEvent

    /**
     * Sizes and speed are held as raw byte counts; nothing here formats them.
     */
    data class State(
        val profile: GameProfileDto,
        val downloadedSizeBytes: Long,
        val totalSizeBytes: Long,
        val speedBytesPerSecond: Long,
        val logs: List<String>
    ) : RootComponent.ComponentState
}
