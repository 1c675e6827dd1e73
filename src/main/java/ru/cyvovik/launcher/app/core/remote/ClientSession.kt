package ru.cyvovik.launcher.app.core.remote

import ru.cyvovik.launcher.model.dto.ClientInfoDto

/**
 * Хранит в памяти [ClientInfoDto] и токен, управляет текущей сессией авторизации.
 */
class ClientSession(
    private val store: SettingsStore,
) : ClientInfoRepository {

    /** Последний сохранённый [ClientInfoDto]. */
    private var clientInfo: ClientInfoDto? = null
    override fun getClientInfo() = clientInfo

    /** Токен текущей сессии, хранимый только в памяти. */
    private var token: String? = null

    /** Токен из памяти, а если его нет — сохранённый в настройках. */
    override fun getToken(): String? =
        token ?: store.state.value.authToken

    /** Сохраняет информацию о клиенте в памяти. */
    override fun saveClientInfo(clientInfo: ClientInfoDto?) {
        this.clientInfo = clientInfo
    }

    /**
     * Сбрасывает сессию: очищает токен в памяти
     * и сохранённые поля сессии в [store].
     */
    override suspend fun clearSession() {
        token = null
        // Positional copy: clears the second and third constructor fields and keeps language and
        // gameSettings, so it depends on ClientSettingsDto's parameter order.
        store.update { it.copy(it.language, null, null, it.gameSettings) }
    }

    /** Запоминает [token]; при [persist] сохраняет его в [store], иначе очищает сохранённое значение. */
    override suspend fun authorize(token: String?, persist: Boolean) {
        this.token = token
        // With persist false, null is stored, erasing any saved token; token then lives
        // only in memory.
        store.setAuthToken(token.takeIf { persist })
    }

}
