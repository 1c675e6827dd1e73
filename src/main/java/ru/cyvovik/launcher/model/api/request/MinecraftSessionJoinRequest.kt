/*
 * Serializable request body naming an access token, selected profile and server id.
 */
package ru.cyvovik.launcher.model.api.request

import kotlinx.serialization.Serializable

@Serializable
class MinecraftSessionJoinRequest(
    var accessToken: String,
    var selectedProfile: String,
    var serverId: String
)
