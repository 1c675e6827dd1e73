/*
 * Serializable response wrapping an access token string, readable only through an explicit getter.
 */
package ru.cyvovik.launcher.model.api.response

import kotlinx.serialization.Serializable

@Serializable
public class ClientAccessTokenResponse(private val accessToken: String) {
    public fun getAccessToken(): String {
        return accessToken
    }
}
