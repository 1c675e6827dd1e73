/*
 * Serializable player record of id, name and property DTOs; with no defaults, decoding needs every
 * field.
 */
package ru.cyvovik.launcher.model.api.response

import kotlinx.serialization.Serializable
import ru.cyvovik.launcher.model.dto.MinecraftPlayerPropertyDto

@Serializable
class MinecraftHasJoinedResponse(
    var id: String,
    var name: String,
    var properties: List<MinecraftPlayerPropertyDto>
)
