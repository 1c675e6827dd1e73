/*
 * Serializable body holding one mutable accessToken string, required when decoding.
 */
package ru.cyvovik.launcher.model.api.response

import kotlinx.serialization.Serializable

@Serializable
class MinecraftAuthRefreshResponse(
    var accessToken: String
)
