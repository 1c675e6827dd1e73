/*
 * Runs the sign-in step that waits for Discord to confirm. The component sends one request as soon
 * as it is built, and the screen shows either a spinner or the error held in State. A success
 * stores the token and client info in the shared ClientSession before Authorized goes to the
 * parent. A failure only sets an error, the request is not repeated, and Back is then the only way
 * out.
 */
package ru.cyvovik.launcher.presentation.components.discord

import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.StringResource
import org.koin.core.component.inject
import ru.cyvovik.launcher.app.core.remote.FileApi
import ru.cyvovik.launcher.generated.resources.Res
import ru.cyvovik.launcher.generated.resources.discord_failed_error
import ru.cyvovik.launcher.generated.resources.server_unavailable_error
import ru.cyvovik.launcher.model.dto.ClientInfoDto
import ru.cyvovik.launcher.model.dto.Discord2FaResult
import ru.cyvovik.launcher.network.model.ClientSession
import ru.cyvovik.launcher.ui.base.BaseComponent
import ru.cyvovik.launcher.ui.base.UiEvent

/** The sign-in step that waits for the player to confirm it in Discord. */
interface DiscordAuthComponent {
    /**
     * A null error means the request is still waiting. Any non-null value is the text that
     * replaces the spinner.
     */
    data class State(val error: StringResource? = null)

    sealed interface Event : UiEvent {
        data object Back : Event
    }

    sealed interface Output {
        data class Authorized(val clientInfoDto: ClientInfoDto) : Output
        data object Back : Output
    }
}

/**
 * Polls the server from the start until it confirms, then saves the session and goes out as
 * Authorized; Back stops the polling.
 */
class DefaultDiscordAuthComponent(
    componentContext: ComponentContext,
    private val username: String,
    private val password: String,
    private val saveCredentials: Boolean,
    private val output: (DiscordAuthComponent.Output) -> Unit,
) : BaseComponent<DiscordAuthComponent.State, DiscordAuthComponent.Event>(componentContext), DiscordAuthComponent {
    private val auth: FileApi by inject()
    private val session: ClientSession by inject()

    /**
     * Started in the initializer, so the request goes out when the component is created, without
     * any event. runCatching turns a thrown error into null, which shows the server as
     * unavailable. Any answer other than success shows the Discord failure text.
     */
    private val polling = scope.launch {
        when (val result = runCatching { auth.awaitDiscord2Fa(username, password) }.getOrNull()) {
            is Discord2FaResult.Discord2FaSuccess -> {
                session.login(result.token, saveCredentials)
                session.saveClientInfo(result.clientInfo)
                output(DiscordAuthComponent.Output.Authorized(result.clientInfo))
            }

            null -> updateState { copy(error = Res.string.server_unavailable_error) }
            else -> updateState { copy(error = Res.string.discord_failed_error) }
        }
    }

    override fun createInitialState() = DiscordAuthComponent.State()

    override fun handleEvent(event: DiscordAuthComponent.Event) {
        when (event) {
            is DiscordAuthComponent.Event.Back -> {
                polling.cancel()
                output(DiscordAuthComponent.Output.Back)
            }
        }
    }
}
