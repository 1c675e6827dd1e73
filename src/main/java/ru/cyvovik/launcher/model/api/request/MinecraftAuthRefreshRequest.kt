/*
 * Serializable request body pairing an access token with a client token.
 */
package ru.cyvovik.launcher.model.api.request

import kotlinx.serialization.Serializable

@Serializable
class MinecraftAuthRefreshRequest(
    var accessToken: String,
    var clientToken: String
)
