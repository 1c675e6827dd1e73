/*
 * Serializable body with error and path strings, both required since neither has a default.
 */
package ru.cyvovik.launcher.model.api.response

import kotlinx.serialization.Serializable

@Serializable
class MinecraftSessionJoinResponse(
    var error: String,
    var path: String
)
