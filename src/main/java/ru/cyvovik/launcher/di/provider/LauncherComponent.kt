/*
 * Drives the launcher screen: on creation it saves the client info and loads the profile list into
 * state, then turns each intent into a session, update or launch action. Launch runs the manifest
 * load and the connection host lookup side by side, picks one outcome, and reports results outward
 * through onOutput. Every launch path sets loading back to false when it finishes.
 */
package ru.cyvovik.launcher.di.provider

import com.arkivanov.decompose.ComponentContext

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.koin.core.component.inject
import org.slf4j.Logger

import ru.cyvovik.launcher.app.core.profile.ProfileFetcher
import ru.cyvovik.launcher.app.core.remote.GameApi
import ru.cyvovik.launcher.app.core.remote.ProgressChannel
import ru.cyvovik.launcher.app.core.remote.ProfileRepository
import ru.cyvovik.launcher.network.model.ClientSession
import ru.cyvovik.launcher.model.dto.ClientInfoDto
import ru.cyvovik.launcher.ui.base.BaseComponent

class LauncherComponent(
    componentContext: ComponentContext,
    private val clientInfo: ClientInfoDto,
    private val onOutput: (LauncherContract.Output) -> Unit,
) : BaseComponent<LauncherContract.State, LauncherContract.Intent>(componentContext) {

    /**
     * clientSession and syncUseCase are both injected as ClientSession; the token is read and the
     * session ended through clientSession, while client info is saved through syncUseCase.
     */
    private val clientSession: ClientSession by inject()
    private val gameLauncher: ProgressChannel by inject()
    private val gameApi: GameApi by inject()
    private val syncUseCase: ClientSession by inject()
    private val manifestFetcher: ProfileFetcher by inject()
    private val profileRepository: ProfileRepository by inject()
    private val logger: Logger by inject()
    private val profilesApi: GameApi by inject()

    /**
     * The two coroutines run independently, so saving the client info and filling the profile list
     * can finish in either order.
     */
    init {
        scope.launch {
            syncUseCase.saveClientInfo(clientInfo)
        }
        scope.launch {
            val profiles = profilesApi.fetchProfiles()
            updateState { copy(profiles = profiles) }
        }
    }

    /**
     * Profiles start empty and are filled in by the fetch started in init.
     */
    override fun createInitialState() = LauncherContract.State(
        state = ViewState.Content(clientInfo),
        profiles = emptyList(),
        loading = false,
    )

    override fun handleEvent(intent: LauncherContract.Intent) {
        when (intent) {
            is LauncherContract.Intent.Logout -> scope.launch {
                clientSession.logout()
                syncUseCase.saveClientInfo(null)
                onOutput(LauncherContract.Output.LoggedOut)
            }

            is LauncherContract.Intent.Launch -> {
                val profile = intent.profile
                // Set before the coroutine starts, so the UI shows loading at once; each branch
                // below clears it again.
                updateState { copy(loading = true) }

                scope.launch {
                    // Starts the connection host lookup alongside the manifest fetch; every path that
                    // does not launch cancels it.
                    val connectionHostDeferred = async { gameApi.fetchConnectionHost(profile.name) }

                    // On failure the host lookup is dropped because nothing will be launched.
                    manifestFetcher.loadProfile(profile).onFailure {
                        logger.error("Unable to obtain outdated manifest", it)
                        connectionHostDeferred.cancel()
                        updateState { copy(loading = false) }
                    }.onSuccess { manifest ->
                        val session = clientSession.getToken()
                        // A null token means there is no session, so Logout is emitted and
                        // nothing is launched.
                        if (session == null) {
                            // No active session: log out instead of launching
                            onEvent(LauncherContract.Intent.Logout)
                            connectionHostDeferred.cancel()
                            updateState { copy(loading = false) }
                            return@onSuccess
                        }
                        when {
                            // A manifest with parts means the profile must be updated first, so
                            // the launch is handed off as UpdateRequired and the host lookup is
                            // not needed.
                            manifest.parts.isNotEmpty() -> {
                                connectionHostDeferred.cancel()
                                onOutput(
                                    LauncherContract.Output.UpdateRequired(
                                        profile = profile,
                                        manifest = manifest,
                                    )
                                )
                                updateState { copy(loading = false) }
                            }

                            else -> {
                                // Awaited only here, the one path that needs the host; suspends
                                // until the lookup finishes.
                                val connectionHost = connectionHostDeferred.await()
                                // The launch call is passed as a block to
                                // gameLauncher.runExclusive, using the profile, the session token
                                // and the awaited host.
                                gameLauncher.runExclusive {
                                    profileRepository.launchGame(profile, session, connectionHost)
                                }
                                updateState { copy(loading = false) }
                            }
                        }
                    }
                }
            }

            is LauncherContract.Intent.OpenSettings -> {
                // Only emits an output; state is left unchanged.
                onOutput(LauncherContract.Output.SettingsRequested)
            }
        }
    }

}
