/*
 * Installs the app-wide image loader, then renders RootContent inside LauncherTheme and passes its
 * three arguments through unchanged.
 */
package ru.cyvovik.launcher.app

import androidx.compose.runtime.Composable
import coil3.compose.setSingletonImageLoaderFactory
import kotlinx.coroutines.flow.StateFlow
import ru.cyvovik.launcher.app.components.root.RootComponent
import ru.cyvovik.launcher.core.data.repository.SettingsRepository
import ru.cyvovik.launcher.model.enums.Setting
import ru.cyvovik.launcher.ui.theme.LauncherTheme

@Composable
internal fun AppContent(
    settingsState: StateFlow<Setting>,
    settingsStore: SettingsRepository,
    rootComponent: RootComponent
) {
    // createImageLoader becomes the factory for the shared Coil loader, so image requests anywhere
    // below use its memory and disk caches.
    setSingletonImageLoaderFactory { platformContext ->
        createImageLoader(platformContext)
    }
    LauncherTheme {
        RootContent(
            settingsState = settingsState,
            settingsStore = settingsStore,
            rootComponent = rootComponent
        )
    }
}
