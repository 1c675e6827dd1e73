/*
 * Converts an authentication response DTO into a Discord2FaResult. Only Success carries data
 * (client info and token), and wrong credentials collapse into the generic Failure.
 */
package ru.cyvovik.launcher.app.core.marker

import ru.cyvovik.launcher.model.dto.AuthResponseDto
import ru.cyvovik.launcher.model.dto.Discord2FaResult

object AuthResponseMapper : Tagged {
    /**
     * Exposes map as a static method to Java callers; the when has no else branch, so any new
     * AuthResponseDto subtype must be mapped here.
     */
    @JvmStatic
    fun map(dto: AuthResponseDto): Discord2FaResult = when (dto) {
        is AuthResponseDto.Success ->
            Discord2FaResult.Discord2FaSuccess(dto.clientInfo, dto.authToken)

        is AuthResponseDto.WrongCredentials ->
            Discord2FaResult.Failure

        is AuthResponseDto.WrongTwoFactorCode ->
            Discord2FaResult.WrongTwoFactorCode

        is AuthResponseDto.TwoFactorCodeNeeded ->
            Discord2FaResult.TwoFactorCodeNeeded

        is AuthResponseDto.TwoFactorDiscordNeeded ->
            Discord2FaResult.TwoFactorDiscordNeeded
    }
}
