/*
 * Fetches client info from the server's info route, turning a non-OK status or any thrown failure
 * into null.
 */
package ru.cyvovik.launcher.network.model

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.resources.get
import io.ktor.http.HttpStatusCode
import ru.cyvovik.launcher.model.api.response.ClientInfoResponse
import ru.cyvovik.launcher.model.dto.ClientInfoDto
import ru.cyvovik.launcher.routes.Client

class ClientInfoLoader(private val client: HttpClient) : Pingable {


    override suspend fun ping(): ClientInfoDto? = runCatching {

        val response = client.get(Client.Info())

        // Any status but 200, even another 2xx, yields null without parsing the body.
        if (response.status != HttpStatusCode.OK) return@runCatching null

        return@runCatching response.body<ClientInfoResponse>().getClientInfo()

    }.getOrNull()


}
