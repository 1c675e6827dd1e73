package ru.cyvovik.launcher.core.data.repository

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the launcher window is shown; the game launch hides it while the game runs.
 */
class WindowController {
    val visible = MutableStateFlow(true)
}
