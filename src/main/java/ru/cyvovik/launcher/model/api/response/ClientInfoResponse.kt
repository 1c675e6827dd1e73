/*
 * Serializable response wrapping client info; the private property is exposed only via
 * getClientInfo.
 */
package ru.cyvovik.launcher.model.api.response

import kotlinx.serialization.Serializable
import ru.cyvovik.launcher.model.dto.ClientInfoDto

@Serializable
public class ClientInfoResponse(private val clientInfo: ClientInfoDto) {
    public fun getClientInfo(): ClientInfoDto {
        return clientInfo
    }
}
