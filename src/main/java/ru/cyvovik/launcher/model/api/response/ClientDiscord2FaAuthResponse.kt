/*
 * Serializable response holding a Discord two-factor result DTO, read through getResult with no
 * setter.
 */
package ru.cyvovik.launcher.model.api.response

import kotlinx.serialization.Serializable
import ru.cyvovik.launcher.model.dto.Discord2FaResponseDto

@Serializable
public class ClientDiscord2FaAuthResponse(private val result: Discord2FaResponseDto) {
    public fun getResult(): Discord2FaResponseDto {
        return result
    }
}
