package ru.cyvovik.launcher.app.screens

import kotlinx.coroutines.flow.StateFlow
import org.jetbrains.compose.resources.StringResource

/** The nickname form: what it shows and what it sends. */
object ProfileContract {
    data class State(val nickname: String, val error: StringResource?)

    sealed interface Intent {
        data class NicknameChanged(val nickname: String) : Intent
        data object Confirm : Intent
    }
}

/** The state that the nickname form draws and the handler of its intents. */
interface ProfileViewModel {
    val state: StateFlow<ProfileContract.State>
    fun onIntent(intent: ProfileContract.Intent)
}
