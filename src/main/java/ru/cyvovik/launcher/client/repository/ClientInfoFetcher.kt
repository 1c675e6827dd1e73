package ru.cyvovik.launcher.client.repository

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.http.HttpStatusCode
import ru.cyvovik.launcher.model.api.response.ClientInfoResponse
import ru.cyvovik.launcher.model.dto.ClientInfoDto
import ru.cyvovik.launcher.network.model.Pingable
import ru.cyvovik.launcher.routes.Client

class ClientInfoFetcher(private val httpClient: HttpClient) :
    Pingable {
    override suspend fun ping(): ClientInfoDto? =
        runCatching {
            val response = httpClient.get(Client.Info()).let {
                if (it.status != HttpStatusCode.OK) {
                    // Non-local return: any status other than OK makes ping return
                    // null, as does any exception caught by runCatching.
                    return null
                }
                it.body<ClientInfoResponse>()
            }
            response.getClientInfo()
        }.getOrNull()
}
