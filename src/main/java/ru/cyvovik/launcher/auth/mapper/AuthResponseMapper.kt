package ru.cyvovik.launcher.auth.mapper

import ru.cyvovik.launcher.model.dto.AuthResponseDto
import ru.cyvovik.launcher.model.dto.Discord2FaResult

object AuthResponseMapper : Tagged {

    @JvmStatic
    fun toAuthResult(dto: AuthResponseDto): Discord2FaResult {
        // The when has no else branch, so adding an AuthResponseDto subtype stops compilation
        // until it is mapped to a Discord2FaResult here.
        return when (dto) {
            is AuthResponseDto.Success -> Discord2FaResult.Discord2FaSuccess(
                clientInfo = dto.clientInfo,
                token = dto.authToken
            )

            is AuthResponseDto.WrongCredentials -> Discord2FaResult.Failure
            is AuthResponseDto.WrongTwoFactorCode -> Discord2FaResult.WrongTwoFactorCode
            is AuthResponseDto.TwoFactorCodeNeeded -> Discord2FaResult.TwoFactorCodeNeeded
            is AuthResponseDto.TwoFactorDiscordNeeded -> Discord2FaResult.TwoFactorDiscordNeeded
        }
    }

}
