package ru.cyvovik.launcher.app.core.remote

import ru.cyvovik.launcher.model.dto.ClientInfoDto

/**
 * Хранит в памяти [ClientInfoDto] и location, управляет текущей сессией авторизации.
 */
class ClientSession(
    private val store: SettingsStore,
) : ClientInfoRepository {

    /** Последний сохранённый [ClientInfoDto]. */
    private var clientInfo: ClientInfoDto? = null
    override fun getClientInfo() = clientInfo

    /** Location текущей сессии, хранимый только в памяти. */
    private var serverUrl: String? = null

    /** Location из памяти, а если его нет — сохранённый в настройках. */
    override fun getToken(): String? =
        serverUrl ?: store.state.value.authToken

    /** Сохраняет информацию о клиенте в памяти. */
    override fun saveClientInfo(clientInfo: ClientInfoDto?) {
        this.clientInfo = clientInfo
    }

    /**
     * Сбрасывает сессию: очищает location в памяти
     * и сохранённые поля сессии в [store].
     */
    override suspend fun refreshSession() {
        serverUrl = null
        // Positional copy: clears the second and third constructor fields and keeps mode and
        // gameSettings, so it depends on ClientSettingsDto's parameter order.
        store.update { it.copy(it.language, null, null, it.gameSettings) }
    }

    /** Запоминает [serverUrl]; при [persist] сохраняет его в [store], иначе очищает сохранённое значение. */
    override suspend fun authorize(serverUrl: String?, persist: Boolean) {
        this.serverUrl = serverUrl
        // With persist false, null is stored, erasing any saved location; serverUrl then lives
        // only in memory.
        store.setLocation(serverUrl.takeIf { persist })
    }

}
