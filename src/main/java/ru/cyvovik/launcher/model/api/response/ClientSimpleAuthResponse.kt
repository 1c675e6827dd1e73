/*
 * Serializable wrapper that nests one AuthResponseDto under a result field.
 */
package ru.cyvovik.launcher.model.api.response

import kotlinx.serialization.Serializable
import ru.cyvovik.launcher.model.dto.AuthResponseDto

@Serializable
class ClientSimpleAuthResponse(
    val result: AuthResponseDto
)
