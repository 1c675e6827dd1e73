/*
 * Drives the settings screen. Its initial state takes the current game settings from the
 * repository and total physical memory from OSHI. handleEvent maps each intent to a state update,
 * a background save, a logout or a navigation callback through onOutput. The parent receives
 * NavigateToLogin only after logout and the clearing of stored client info have finished on scope.
 */
package ru.cyvovik.launcher.inject

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import oshi.SystemInfo
import ru.cyvovik.launcher.network.model.ClientSession
import ru.cyvovik.launcher.network.model.SettingsRepository
import ru.cyvovik.launcher.ui.base.BaseComponent
import ru.cyvovik.launcher.ui.base.UiEvent

class SettingsComponent(
    componentContext: ComponentContext,
    private val onOutput: (SettingsContract.Navigation) -> Unit,
) : BaseComponent<SettingsContract.State, UiEvent>(componentContext) {
    private val gameSettingsRepository: SettingsRepository by inject()
    private val clientSettingsRepository: ClientSession by inject()
    /**
     * Same type as clientSettingsRepository, so both resolve to the ClientSession definition
     * registered with Koin.
     */
    private val memoryRepository: ClientSession by inject()

    override fun createInitialState() = SettingsContract.State(
        gameSettings = gameSettingsRepository.getSettings().value.gameSettings,
        installedMemoryBytes = SystemInfo().hardware.memory.total,
    )

    override fun handleEvent(uiAction: UiEvent) {
        // Any UiEvent that is not a settings Intent makes this cast throw ClassCastException.
        when (val intent = uiAction as SettingsContract.Intent) {
            is SettingsContract.Intent.NavigateUp -> onOutput(SettingsContract.Navigation.NavigateUp)
            is SettingsContract.Intent.UpdateSettings -> {
                val newSettings = intent.newSettings
                // State changes first, so the screen shows the new settings before the save on
                // scope finishes.
                updateState { copy(gameSettings = newSettings) }
                // The save runs in the background, and handleEvent returns without waiting for it.
                scope.launch { gameSettingsRepository.setGameSettings(newSettings) }
            }

            is SettingsContract.Intent.Logout -> scope.launch {
                clientSettingsRepository.logout()
                memoryRepository.saveClientInfo(null)
                onOutput(SettingsContract.Navigation.NavigateToLogin)
            }
        }
    }
}
