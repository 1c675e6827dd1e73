/*
 * Starts the chosen profile's game as soon as the component is created, and mirrors the launcher
 * log into State for the screen. launchGame runs its steps in order and stops at the first that
 * fails: the manifest load, the stored token, the check for pending files, then the host lookup
 * and a launch inside ProgressChannel's runExclusive. Logout clears the token and client info
 * before sending the player back to sign in.
 */
package ru.cyvovik.launcher.presentation.components.launch

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.cyvovik.launcher.app.core.profile.ProfileFetcher
import ru.cyvovik.launcher.app.core.remote.GameApi
import ru.cyvovik.launcher.app.core.remote.LoginService
import ru.cyvovik.launcher.app.core.remote.ProgressChannel
import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.ProfileManifestDto
import ru.cyvovik.launcher.network.model.ClientSession
import ru.cyvovik.launcher.ui.base.BaseComponent
import ru.cyvovik.launcher.ui.base.UiEvent

/** The screen of a game that is started: the profile and the game's log. */
interface LaunchGameComponent {
    data class State(val profile: GameProfileDto, val logs: List<String> = emptyList())

    sealed interface Event : UiEvent {
        data object Back : Event
        data object OpenSettings : Event
        data object Logout : Event
    }

    sealed interface Output {
        data object ChangeAuth : Output
        data object Back : Output
        data object OpenSettings : Output
        data class Download(val gameProfileDto: GameProfileDto, val profileManifestDto: ProfileManifestDto) : Output
    }
}

/**
 * Checks the profile's files and the session, then starts the game the way the profile list does;
 * the game's log shows while the window is hidden and after the game has exited.
 */
class DefaultLaunchGameComponent(
    componentContext: ComponentContext,
    private val gameProfile: GameProfileDto,
    private val output: (LaunchGameComponent.Output) -> Unit,
) : BaseComponent<LaunchGameComponent.State, LaunchGameComponent.Event>(componentContext), LaunchGameComponent {
    private val session: ClientSession by inject()
    private val manifestFetcher: ProfileFetcher by inject()
    private val gameApi: GameApi by inject()
    private val gameLauncher: ProgressChannel by inject()
    private val gameFiles: LoginService by inject()

    init {
        // Each emission replaces the whole logs list, so State holds the logger's latest list
        // rather than an appended history.
        scope.launch { gameFiles.logger.lines.collect { lines -> updateState { copy(logs = lines) } } }
        scope.launch { launchGame() }
    }

    override fun createInitialState() = LaunchGameComponent.State(gameProfile)

    private suspend fun launchGame() {
        // A failed manifest load is written to the same logger the screen collects. The component
        // then stays on this screen and sends no output.
        val manifest = manifestFetcher.loadProfile(gameProfile).getOrElse {
            gameFiles.logger.error("Unable to obtain outdated manifest", it)
            return
        }
        val token = session.getToken() ?: return output(LaunchGameComponent.Output.ChangeAuth)
        // A manifest with any parts sends the profile and that manifest out as Download. The game
        // starts only when the list is empty.
        if (manifest.parts.isNotEmpty()) return output(LaunchGameComponent.Output.Download(gameProfile, manifest))
        val host = gameApi.fetchConnectionHost(gameProfile.name)
        gameLauncher.runExclusive { gameFiles.launchGame(gameProfile, token, host) }
    }

    override fun handleEvent(event: LaunchGameComponent.Event) {
        when (event) {
            is LaunchGameComponent.Event.Back -> output(LaunchGameComponent.Output.Back)
            is LaunchGameComponent.Event.OpenSettings -> output(LaunchGameComponent.Output.OpenSettings)
            is LaunchGameComponent.Event.Logout -> scope.launch {
                // The token and the cached client info are both cleared before ChangeAuth goes
                // out.
                session.logout()
                session.saveClientInfo(null)
                output(LaunchGameComponent.Output.ChangeAuth)
            }
        }
    }
}
