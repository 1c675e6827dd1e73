package ru.cyvovik.launcher.inject

import com.arkivanov.decompose.ComponentContext
import e.b_2
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.cyvovik.launcher.app.components.root.RootComponent
import ru.cyvovik.launcher.core.data.repository.ClientSettingsRepository
import ru.cyvovik.launcher.core.data.repository.GameSettingsRepository
import ru.cyvovik.launcher.core.data.repository.SessionRepository
import ru.cyvovik.launcher.ui.base.BaseComponent
import ru.cyvovik.launcher.ui.base.UiAction

class SettingsComponent(
    componentContext: ComponentContext,
    private val onOutput: (SettingsContract.Navigation) -> Unit,
) : BaseComponent(componentContext) {
    private val gameSettingsRepository: GameSettingsRepository by inject()
    private val clientSettingsRepository: ClientSettingsRepository by inject()
    private val memoryRepository: SessionRepository by inject()

    /**
     * Values are copied here once; afterwards this component changes gameSettings only through
     * UpdateSettings.
     */
    override fun createInitialState(): RootComponent.ComponentState = SettingsContract.State(
        gameSettings = gameSettingsRepository.settings.value.gameSettings,
        installedMemoryBytes = b_2().a().a().a(),
    )

    override fun onIntent(uiAction: UiAction) {
        // Any UiAction that is not a settings Intent makes this cast throw ClassCastException.
        when (val intent = uiAction as SettingsContract.Intent) {
            is SettingsContract.Intent.NavigateUp -> onOutput(SettingsContract.Navigation.NavigateUp)
            is SettingsContract.Intent.UpdateSettings -> {
                val newSettings = intent.newSettings
                // State changes first, so the screen shows the new settings before the save on
                // componentScope finishes.
                updateState<SettingsContract.State> { it.copy(gameSettings = newSettings) }
                componentScope.launch { gameSettingsRepository.updateGameSettings(newSettings) }
            }

            is SettingsContract.Intent.Logout -> componentScope.launch {
                clientSettingsRepository.reset()
                memoryRepository.clear()
                onOutput(SettingsContract.Navigation.NavigateToLogin)
            }
        }
    }
}
