/*
 * Keeps the session token and client info in memory. When no token was set in this run, it reads
 * the stored auth token from settings instead.
 */
package ru.cyvovik.launcher.network.model

import ru.cyvovik.launcher.model.dto.ClientInfoDto

class ClientSettingsCache(
    private val repository: SettingsRepository,
) : ClientSession {
    private var login: String? = null
    private var clientInfo: ClientInfoDto? = null

    override fun getToken(): String? = login ?: repository.getSettings().value.authToken

    override fun getClientInfo(): ClientInfoDto? = clientInfo

    override suspend fun login(token: String, remember: Boolean) {
        login = token
        // With remember false this stores null, which erases any earlier saved token, while the
        // in-memory token still holds the new value.
        repository.setLogin(token.takeIf { remember })
    }

    override fun saveClientInfo(clientInfo: ClientInfoDto?) {
        this.clientInfo = clientInfo
    }

    override suspend fun logout() {
        login = null
        repository.updateSettings {
            it.copy(accessToken = null, authToken = null)
        }
    }
}
