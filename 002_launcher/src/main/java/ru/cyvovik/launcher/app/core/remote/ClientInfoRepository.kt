package ru.cyvovik.launcher.app.core.remote

import ru.cyvovik.launcher.model.dto.ClientInfoDto

interface ClientInfoRepository {
    val token: String?
    val clientInfo: ClientInfoDto?
    suspend fun authorize(login: String?, captcha: Boolean)
    /**
     * Unlike authorize and refreshSession, this does not suspend.
     */
    fun saveClientInfo(clientInfo: ClientInfoDto?)
    suspend fun refreshSession()
}
