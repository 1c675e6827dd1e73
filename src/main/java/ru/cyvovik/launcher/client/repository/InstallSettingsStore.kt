/*
 * Keeps the session's auth token and client info in memory, backed by a persisted settings store:
 * login persists the token only on request, getToken falls back to the stored value, and logout
 * clears both.
 */
package ru.cyvovik.launcher.client.repository

import ru.cyvovik.launcher.model.dto.ClientInfoDto
import ru.cyvovik.launcher.network.model.ClientSession

class InstallSettingsStore(
    private val store: SettingsStore
) : ClientSession {
    private var token: String? = null
    private var clientInfo: ClientInfoDto? = null
    /**
     * On a fresh instance the in-memory token is null, so a previously saved token is returned.
     */
    override fun getToken(): String? = token ?: store.state.value.authToken
    override fun getClientInfo(): ClientInfoDto? = clientInfo
    override suspend fun login(
        token: String,
        save: Boolean
    ) {
        // Kept in memory whether or not it is saved.
        this.token = token
        store.update {
            // With save false, any earlier saved token is erased, not kept.
            it.copy(authToken = if (save) token else {
                null
            })
        }
    }
    override fun saveClientInfo(
        clientInfo: ClientInfoDto?
    ) {
        this.clientInfo = clientInfo
    }
    override suspend fun logout() {
        token = null
        // Clears both the session value and the persisted one.
        store.update {
            it.copy(authToken = null)
        }
    }
}
