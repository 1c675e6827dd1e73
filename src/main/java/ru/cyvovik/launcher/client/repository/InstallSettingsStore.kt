package ru.cyvovik.launcher.client.repository

import ru.cyvovik.launcher.model.dto.ClientInfoDto
import ru.cyvovik.launcher.network.model.ClientSession

class InstallSettingsStore(
    private val store: SettingsStore
) : ClientSession {
    private var installPath: String? = null
    private var clientInfo: ClientInfoDto? = null
    override fun getToken(): String? = installPath ?: store.scope.value.authToken
    override fun getClientInfo(): ClientInfoDto? = clientInfo
    override suspend fun login(
        path: String,
        save: Boolean
    ) {
        // Kept in memory whether or not it is saved.
        installPath = path
        store.update {
            it.copy(authToken = if (save) path else {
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
        installPath = null
        // Clears both the session value and the persisted one.
        store.update {
            it.copy(authToken = null)
        }
    }
}
