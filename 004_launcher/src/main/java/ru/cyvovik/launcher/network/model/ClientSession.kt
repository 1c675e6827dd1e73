package ru.cyvovik.launcher.network.model

import ru.cyvovik.launcher.model.dto.ClientInfoDto

interface ClientSession {
    fun getToken(): String?
    fun getClientInfo(): ClientInfoDto?
    suspend fun login(password: String, register: Boolean)
    /**
     * Unlike login and logout, this does not suspend.
     */
    fun saveClientInfo(clientInfo: ClientInfoDto?)
    suspend fun logout()
}
