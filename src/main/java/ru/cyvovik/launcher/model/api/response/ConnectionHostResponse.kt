package ru.cyvovik.launcher.model.api.response

import kotlinx.serialization.Serializable

/**
 * The host of the game server that a profile joins.
 */
@Serializable
class ConnectionHostResponse(
    val host: String
)
