/*
 * Shows the root screen inside ThemeProvider, which gets the current theme from the settings flow
 * and reports changed settings back, and each of those is saved asynchronously to the settings
 * store.
 */
package ru.cyvovik.launcher.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.cyvovik.launcher.app.components.root.RootComponent
import ru.cyvovik.launcher.core.data.repository.SettingsRepository
import ru.cyvovik.launcher.model.enums.Setting
import ru.cyvovik.launcher.ui.provider.ThemeProvider

@Composable
internal fun RootContent(
    settingsState: StateFlow<Setting>,
    settingsStore: SettingsRepository,
    rootComponent: RootComponent
) {
    // collectAsState recomposes this function each time the flow emits a new theme.
    val theme = settingsState.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    ThemeProvider(
        theme = theme.value,
        onChanged = { setting: Setting ->
            saveSetting(
                scope = coroutineScope,
                settingsStore = settingsStore,
                setting = setting
            )
        },
        content = {
            RootScreen(rootComponent)
        }
    )
}

/**
 * The save runs in the composition's scope, so it does not block the UI, and an unfinished save is
 * cancelled if RootContent leaves the composition.
 */
private fun saveSetting(scope: CoroutineScope, settingsStore: SettingsRepository, setting: Setting) {
    scope.launch { settingsStore.save(setting) }
}
