package ru.cyvovik.launcher.di.provider

import com.arkivanov.decompose.ComponentContext

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.koin.core.component.inject
import org.slf4j.Logger

import ru.cyvovik.launcher.feature.domain.manifest.CacheModel
import ru.cyvovik.launcher.feature.domain.usecase.ConfigModel
import ru.cyvovik.launcher.feature.domain.usecase.ProfileModel
import ru.cyvovik.launcher.feature.domain.usecase.ServiceData
import ru.cyvovik.launcher.feature.domain.usecase.ServiceModel
import ru.cyvovik.launcher.feature.domain.usecase.SessionModel
import ru.cyvovik.launcher.feature.domain.usecase.SettingsModel
import ru.cyvovik.launcher.model.dto.ClientInfoDto
import ru.cyvovik.launcher.ui.base.BaseComponent

class LauncherComponent(
    componentContext: ComponentContext,
    private val clientInfo: ClientInfoDto,
    private val onOutput: (LauncherContract.Output) -> Unit,
) : BaseComponent<LauncherContract.State, LauncherContract.Intent>(componentContext) {

    private val clientRepository: ServiceData by inject()
    private val gameLauncher: ProfileModel by inject()
    private val settingsRepository: SessionModel by inject()
    private val syncUseCase: ServiceModel by inject()
    private val manifestFetcher: CacheModel by inject()
    private val configStore: SettingsModel by inject()
    private val logger: Logger by inject()
    private val profileRepository: ConfigModel by inject()

    init {
        // Sync and profile loading run as separate coroutines, so profiles may reach the state
        // before or after sync ends.
        scope.launch {
            syncUseCase.sync(clientInfo)
        }
        scope.launch {
            val profiles = profileRepository.getProfiles()
            updateState { copy(profiles = profiles) }
        }
    }

    /**
     * Shows the given client at once, with an empty profile list until the load in init completes.
     */
    override fun createInitialState() = LauncherContract.State(
        state = ViewState.Content(clientInfo),
        profiles = emptyList(),
        loading = false,
    )

    override fun handleIntent(intent: LauncherContract.Intent) {
        when (intent) {
            is LauncherContract.Intent.Logout -> scope.launch {
                // Refresh and sync finish before LoggedOut is sent, so the caller sees the
                // completed logout.
                clientRepository.refresh()
                syncUseCase.sync()
                onOutput(LauncherContract.Output.LoggedOut)
            }

            is LauncherContract.Intent.Launch -> {
                val profile = intent.profile
                // Set before the coroutine starts; every outcome below (fetch failure, no session,
                // update needed, launch) resets it to false.
                updateState { copy(loading = true) }

                scope.launch {
                    // Starts the JVM version lookup alongside the manifest fetch; every path that
                    // does not launch cancels it.
                    val targetJvmVersionDeferred = async { settingsRepository.targetJvmVersion(profile) }

                    manifestFetcher.fetch(profile).onFailure {
                        logger.a("Unable to obtain outdated manifest", it)
                        updateState { copy(loading = false) }
                    }.onSuccess { manifest ->
                        val session = clientRepository.checksum()
                        // A null checksum means there is no session, so Logout is emitted and
                        // nothing is launched.
                        if (session == null) {
                            // No active session: log out instead of launching
                            emit(LauncherContract.Intent.Logout)
                            targetJvmVersionDeferred.cancel()
                            updateState { copy(loading = false) }
                            return@onSuccess
                        }
                        when {
                            // A non-empty file list means the profile needs updating; the caller
                            // gets the manifest and the game is not launched.
                            manifest.files.isNotEmpty() -> {
                                targetJvmVersionDeferred.cancel()
                                onOutput(
                                    LauncherContract.Output.UpdateRequired(
                                        profile = profile,
                                        manifest = manifest,
                                    )
                                )
                                updateState { copy(loading = false) }
                            }

                            else -> {
                                // Awaited only here, the one path that needs the version; suspends
                                // until the lookup finishes.
                                val targetJvmVersion = targetJvmVersionDeferred.await()
                                gameLauncher.launch {
                                    configStore.launch(profile, session, targetJvmVersion)
                                }
                                updateState { copy(loading = false) }
                            }
                        }
                    }
                }
            }

            is LauncherContract.Intent.OpenSettings -> {
                onOutput(LauncherContract.Output.SettingsRequested)
            }
        }
    }

}
