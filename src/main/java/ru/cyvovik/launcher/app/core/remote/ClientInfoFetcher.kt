/*
 * Fetches client info over the shared HTTP client and turns the reply into a ClientInfoDto,
 * returning null instead of throwing on any failure.
 */
package ru.cyvovik.launcher.app.core.remote

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.http.HttpStatusCode

import ru.cyvovik.launcher.model.api.response.ClientInfoResponse
import ru.cyvovik.launcher.model.dto.ClientInfoDto
import ru.cyvovik.launcher.routes.Client

class ClientInfoFetcher(
    private val httpClient: HttpClient
) : PingApi {

    override suspend fun ping(): ClientInfoDto? {
        return try {
            httpClient.get(Client.Info()).let { response ->
                if (response.status != HttpStatusCode.OK) {
                    // Any status other than 200 gives null without the body being read.
                    return@let null
                }
                response.body<ClientInfoResponse>().getClientInfo()
            }
        } catch (e: Throwable) {
            null
        }
    }
}
