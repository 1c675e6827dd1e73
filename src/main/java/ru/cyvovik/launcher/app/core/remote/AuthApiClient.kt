/*
 * Wraps an injected Ktor client to call the launcher's authentication routes and turn the replies
 * into Discord2FaResult values or an optional TokenDto. Password and code logins each make one
 * request and pass the body's result through AuthResponseMapper, while the Discord variant resends
 * the same credentials until the server has an answer. The class keeps no state of its own, so
 * each call stands alone.
 */
package ru.cyvovik.launcher.app.core.remote

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import ru.cyvovik.launcher.app.core.marker.AuthResponseMapper
import ru.cyvovik.launcher.model.api.request.ClientCode2FaAuthRequest
import ru.cyvovik.launcher.model.api.request.ClientSimpleAuthRequest
import ru.cyvovik.launcher.model.api.response.ClientAccessTokenResponse
import ru.cyvovik.launcher.model.api.response.ClientDiscord2FaAuthResponse
import ru.cyvovik.launcher.model.api.response.ClientSimpleAuthResponse
import ru.cyvovik.launcher.model.dto.Discord2FaResponseDto
import ru.cyvovik.launcher.model.dto.Discord2FaResult
import ru.cyvovik.launcher.model.dto.TokenDto
import ru.cyvovik.launcher.routes.Client

/**
 * Holds only the injected client, so request encoding and other transport behaviour come from how
 * that client was set up.
 */
class AuthApiClient(
    private val httpClient: HttpClient
) : FileApi {
    /**
     * Sends the username and password once; only an OK reply has its body read and mapped.
     */
    override suspend fun login(username: String, password: String): Discord2FaResult {
        val response = httpClient.post(Client.Auth()) {
            setBody(ClientSimpleAuthRequest(username, password))
        }

        // Conflict means rejected credentials; any status other than OK or Conflict throws.
        return when (response.status) {
            HttpStatusCode.Conflict -> Discord2FaResult.Unauthorized
            HttpStatusCode.OK -> AuthResponseMapper.map(response.body<ClientSimpleAuthResponse>().result)
            else -> throw IllegalStateException("Unexpected response code: ${response.status}")
        }
    }

    override suspend fun loginWith2FaCode(username: String, password: String, code2fa: String): Discord2FaResult {
        val response = httpClient.post(Client.Auth2FaCode()) {
            setBody(ClientCode2FaAuthRequest(username, password, code2fa))
        }

        // The body is parsed whatever the status code is.
        return AuthResponseMapper.map(response.body<ClientSimpleAuthResponse>().result)
    }

    /**
     * There is no timeout or attempt limit, so this suspends until the server gives a final answer
     * or the calling coroutine is cancelled. If the result is ready on the third poll, the call
     * takes about three seconds plus three request round trips.
     */
    override suspend fun awaitDiscord2Fa(username: String, password: String): Discord2FaResult {
        // Poll once a second until the Discord 2FA result is ready
        while (true) {
            // The wait comes before the request, so even an immediately ready result is returned
            // after about one second.
            delay(1.seconds)
            val response = httpClient.post(Client.Auth2FaDiscord()) {
                setBody(ClientSimpleAuthRequest(username, password))
            }

            // Failure and WrongCredentials both collapse to the same Failure result, while
            // ResultNotReady yields null so the loop keeps polling.
            val result = when (val dto = response.body<ClientDiscord2FaAuthResponse>().getResult()) {
                is Discord2FaResponseDto.Failure -> Discord2FaResult.Failure
                is Discord2FaResponseDto.ResultNotReady -> null
                is Discord2FaResponseDto.WrongCredentials -> Discord2FaResult.Failure
                is Discord2FaResponseDto.Success -> Discord2FaResult.Discord2FaSuccess(dto.clientInfo, dto.authToken)
            }

            if (result != null)
                return result
        }
    }

    override suspend fun logout() {
        // The logout response is ignored.
        httpClient.get(Client.Logout())
    }

    /**
     * On OK, the access token from the response body is wrapped in a TokenDto.
     */
    override suspend fun fetchAccessToken(): TokenDto? {
        val response = httpClient.get(Client.AccessToken())

        // Any status other than OK gives null instead of throwing.
        return when (response.status) {
            HttpStatusCode.OK -> TokenDto(response.body<ClientAccessTokenResponse>().getAccessToken())
            else -> null
        }
    }
}
