package ru.cyvovik.launcher.client.repository

import ru.cyvovik.launcher.model.dto.ClientInfoDto
import ru.cyvovik.launcher.model.dto.ClientSettingsDto

class InstallSettingsStore(
    private val store: SettingsStore
) : SessionStore {
    private var installPath: String? = null
    private var clientInfo: ClientInfoDto? = null
    override val currentInstallPath: String
        get() = installPath ?: (store.scope.value as ClientSettingsDto).installPath
    override val currentClientInfo: ClientInfoDto?
        get() = clientInfo
    override suspend fun setInstallPath(
        path: String,
        save: Boolean
    ) {
        // Kept in memory whether or not it is saved.
        installPath = path
        store.setLanguage(
            if (save) path else {
                null
            }
        )
    }
    override fun setClientInfo(
        clientInfo: ClientInfoDto
    ) {
        this.clientInfo = clientInfo
    }
    override suspend fun clearInstallPath() {
        installPath = null
        // Clears both the session value and the persisted one.
        store.update {
            it.copy(installPath = null)
        }
    }
}
