/*
 * Drives the launcher's top-level screen flow as a stack of serializable configurations, each
 * turned into a child component. childStack builds the children from Config values through
 * createChild, and each child receives one of the on...Output handlers as its callback. Those
 * handlers turn a child's output into push, pop, replaceCurrent or replaceAll calls on the shared
 * router, which updates the stack exposed through RootState. The stack starts at the profiles list
 * when client info is already known, and at login otherwise.
 */
package ru.cyvovik.launcher.app.components.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.router.stack.replaceCurrent
import kotlinx.serialization.Serializable
import ru.cyvovik.launcher.model.dto.ClientInfoDto
import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.ProfileManifestDto
import ru.cyvovik.launcher.presentation.components.discord.DefaultDiscordAuthComponent
import ru.cyvovik.launcher.presentation.components.discord.DiscordAuthComponent
import ru.cyvovik.launcher.download.DownloadComponent
import ru.cyvovik.launcher.download.LaunchGameRoutes
import ru.cyvovik.launcher.presentation.components.google.DefaultGoogleAuthComponent
import ru.cyvovik.launcher.presentation.components.google.GoogleAuthComponent
import ru.cyvovik.launcher.presentation.components.launch.DefaultLaunchGameComponent
import ru.cyvovik.launcher.presentation.components.launch.LaunchGameComponent
import ru.cyvovik.launcher.presentation.components.login.DefaultLoginComponent
import ru.cyvovik.launcher.presentation.components.login.LoginComponent
import ru.cyvovik.launcher.di.provider.LauncherComponent
import ru.cyvovik.launcher.di.provider.LauncherContract
import ru.cyvovik.launcher.inject.SettingsComponent
import ru.cyvovik.launcher.inject.SettingsContract
import ru.cyvovik.launcher.ui.base.BaseComponent
import ru.cyvovik.launcher.ui.base.UiEvent

/**
 * clientInfo is read only to choose the initial configuration; later screens get client info from
 * the outputs of the login and auth children.
 */
class RootComponent(
    componentContext: ComponentContext,
    clientInfo: ClientInfoDto?
) :
    BaseComponent<RootState.State, UiEvent>(componentContext) {

    /** What a screen's component shows, marked as such. */
    interface ComponentState

    /**
     * The router is the only thing that changes the stack; every output handler calls it, and none
     * touches the stack directly.
     */
    private val router =
        StackNavigation<Config>()

    private val stack =
        childStack(
            source = router,
            serializer = Config.serializer(),
            initialConfiguration = if(clientInfo != null) Config.ProfilesList(clientInfo) else Config.Login,
            handleBackButton = true,
            childFactory = ::createChild,
        )


    /**
     * A successful login wipes the stack, so back cannot return to the login screen: [Login]
     * becomes [ProfilesList]. The Discord and Google branches push on top instead, so their Back
     * output pops to [Login] again.
     */
    private fun onLoginOutput(output: LoginComponent.Output): Unit =
        when (output) {
            is LoginComponent.Output.ON_SUCCESS_AUTH -> router.replaceAll(
                Config.ProfilesList(output.clientInfoDto)
            ) // обычная аутентификация
            is LoginComponent.Output.ON_DISCORD -> {
                val discordAuth = Config.DiscordAuth(
                    login = output.username,
                    password = output.password,
                    saveCredentials = output.saveCredentials
                )
                // pushNew does nothing if an equal DiscordAuth is already on top; data class
                // equality compares login, password and saveCredentials.
                router.pushNew(discordAuth)
            } // авторизация через Discord
            is LoginComponent.Output.ON_GOOGLE -> {
                val googleAuth = Config.GoogleAuth(
                    login = output.username,
                    password = output.password,
                    saveCredentials = output.saveCredentials
                )
                router.pushNew(googleAuth)
            } // авторизация через Google
        }

    /**
     * Handles the profiles list outputs; LoggedOut clears the whole stack down to [Login],
     * whatever was under it.
     */
    private fun onProfilesOutput(output: LauncherContract.Output): Unit =
        when (output) {
            is LauncherContract.Output.UpdateRequired -> {
                val downloadProfileConfig =
                    Config.ProfileDownload(
                        profile = output.profile,
                        outdatedManifest = output.manifest
                    )
                // The download is pushed on top of the profiles list, so after the replaceCurrent
                // in onDownloadOutput the profiles list stays underneath.
                router.pushNew(downloadProfileConfig)
            } // загрузить файлы игры и запустить
            is LauncherContract.Output.LoggedOut -> router.replaceAll(
                Config.Login
            )// Изменить аутентификацию
            is LauncherContract.Output.SettingsRequested -> {
                val settingsProfileConfig = Config.ProfileSettings
                // ProfileSettings is a data object, so a second request while settings is already
                // on top is ignored by pushNew.
                router.pushNew(settingsProfileConfig)
            } // перейти в настройки программы
        }

    /**
     * Authorized resets the stack to a ProfilesList built from the returned client info, so
     * [Login, GoogleAuth] becomes [ProfilesList]; Back pops to [Login].
     */
    private fun onGoogleAuthOutput(output: GoogleAuthComponent.Output): Unit =
        when (output) {
            is GoogleAuthComponent.Output.Authorized -> router.replaceAll(
                Config.ProfilesList(output.clientInfoDto)
            ) // на главную
            is GoogleAuthComponent.Output.Back -> router.pop() // возврат
        }

    /**
     * Mirrors the Google handler: [Login, DiscordAuth] becomes [ProfilesList] on success, or
     * [Login] on Back.
     */
    private fun onDiscordAuthOutput(output: DiscordAuthComponent.Output): Unit =
        when (output) {
            is DiscordAuthComponent.Output.Authorized -> router.replaceAll(
                Config.ProfilesList(output.clientInfoDto)
            ) // на главную
            is DiscordAuthComponent.Output.Back -> router.pop() // возврат
        }

    /**
     * A trace of this handler: [ProfilesList, ProfileDownload] becomes [ProfilesList, LaunchGame],
     * so back from the launch screen skips the finished download.
     */
    private fun onDownloadOutput(output: LaunchGameRoutes.LaunchNavigation): Unit = // переход к запуску игры
        when (output) {
            is LaunchGameRoutes.LaunchNavigation.NavigateToLaunchGame -> {
                val launchGameConfig =
                    Config.LaunchGame(profile = output.profile)
                router.replaceCurrent(launchGameConfig)
            }
        }

    /**
     * Back from [ProfilesList, LaunchGame] returns to [ProfilesList]. Download swaps the launch
     * screen for a download screen at the same depth, so finishing that download yields a fresh
     * LaunchGame there. OpenSettings stacks settings above the launch screen, and NavigateUp from
     * settings pops back to it.
     */
    private fun onLaunchGameOutput(output: LaunchGameComponent.Output): Unit =
        when (output) {
            is LaunchGameComponent.Output.ChangeAuth -> router.replaceAll(
                Config.Login
            )
            is LaunchGameComponent.Output.Back -> router.pop() // возврат
            is LaunchGameComponent.Output.OpenSettings -> router.pushNew(
                Config.ProfileSettings
            )
            is LaunchGameComponent.Output.Download -> router.replaceCurrent(
                Config.ProfileDownload(
                    profile = output.gameProfileDto,
                    outdatedManifest = output.profileManifestDto
                )
            ) // заново загрузить файлы игры вместо текущего экрана
        }

    /**
     * NavigateUp pops one level, back to whichever screen pushed settings: the profiles list or
     * the launch screen. NavigateToLogin clears the stack to [Login].
     */
    private fun onSettingsOutput(output: SettingsContract.Navigation): Unit =
        when (output) {
            is SettingsContract.Navigation.NavigateUp -> router.pop() // возврат на назад
            is SettingsContract.Navigation.NavigateToLogin -> router.replaceAll(
                Config.Login
            )
        }

    /**
     * The state wraps the child stack created above, so the UI sees navigation through RootState
     * and never reads the router.
     */
    override fun createInitialState() = RootState.State(stack)

    override fun handleEvent(e: UiEvent) {
        // корневой компонент события не обрабатывает
    }

    //создание компонента текущего конфига
    private fun createChild(config: Config, componentContext: ComponentContext): ChildConfig =
        when (config) {
            is Config.DiscordAuth -> ChildConfig.DiscordAuthChild(
                DefaultDiscordAuthComponent(
                    componentContext = componentContext,
                    username = config.login,
                    password = config.password,
                    saveCredentials = config.saveCredentials,
                    output = ::onDiscordAuthOutput
                )
            )
            is Config.GoogleAuth -> ChildConfig.GoogleAuthChild(
                DefaultGoogleAuthComponent(
                    componentContext = componentContext,
                    username = config.login,
                    password = config.password,
                    saveCredentials = config.saveCredentials,
                    output = ::onGoogleAuthOutput
                )
            )
            is Config.Login -> ChildConfig.LoginChild(
                DefaultLoginComponent(
                    componentContext = componentContext,
                    output = ::onLoginOutput
                )
            )
            is Config.ProfileDownload -> ChildConfig.ProfileDownloadChild(
                DownloadComponent(
                    componentContext = componentContext,
                    profile = config.profile,
                    manifest = config.outdatedManifest,
                    onOutput = ::onDownloadOutput
                )
            )
            is Config.LaunchGame -> ChildConfig.LaunchGameChild(
                DefaultLaunchGameComponent(
                    componentContext = componentContext,
                    gameProfile = config.profile,
                    output = ::onLaunchGameOutput
                )
            )
            is Config.ProfileSettings -> ChildConfig.SettingsChild(
                SettingsComponent(
                    componentContext = componentContext,
                    onOutput = ::onSettingsOutput
                )
            )
            is Config.ProfilesList -> ChildConfig.ProfilesListChild(
                LauncherComponent(
                    componentContext = componentContext,
                    clientInfo = config.clientInfo,
                    onOutput = ::onProfilesOutput
                )
            )
        }

    // Конфигурации дочерних компонентов корневого компонента
    @Serializable
    sealed interface Config {
        /**
         * Login carries no data, so it is a data object and every Login entry compares equal.
         */
        @Serializable
        data object Login : Config

        /**
         * The client info is kept in the configuration so the profiles screen can be rebuilt with
         * it after the stack is restored.
         */
        @Serializable
        data class ProfilesList(
            val clientInfo: ClientInfoDto
        ) : Config

        @Serializable
        data object ProfileSettings : Config

        /**
         * Holds both the profile and the outdated manifest; createChild hands them to
         * DownloadComponent as profile and manifest.
         */
        @Serializable
        data class ProfileDownload(
            val profile: GameProfileDto,
            val outdatedManifest: ProfileManifestDto
        ) : Config

        /**
         * Only the profile is kept here; the manifest from the download step is not passed on to
         * the launch screen.
         */
        @Serializable
        data class LaunchGame(
            val profile: GameProfileDto
        ) : Config

        /**
         * Carries the credentials typed on the login screen into the Google auth component as
         * username, password and saveCredentials.
         */
        @Serializable
        data class GoogleAuth(
            val login: String,
            val password: String,
            val saveCredentials: Boolean
        ) : Config

        /**
         * Has the same fields as GoogleAuth but is a separate type, so createChild builds the
         * Discord auth component for it instead.
         */
        @Serializable
        data class DiscordAuth(
            val login: String,
            val password: String,
            val saveCredentials: Boolean
        ) : Config

    }

}
