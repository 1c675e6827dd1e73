package ru.cyvovik.launcher.auth.mapper

import ru.cyvovik.launcher.model.dto.AuthResponseDto
import ru.cyvovik.launcher.model.dto.AuthResult

object AuthResponseMapper : Tagged {

    @JvmStatic
    fun toAuthResult(dto: AuthResponseDto): AuthResult {
        // The when has no else branch, so adding an AuthResponseDto subtype stops compilation
        // until it is mapped to an AuthResult here.
        return when (dto) {
            is AuthResponseDto.Success -> AuthResult.Success(
                accessToken = dto.accessToken,
                refreshToken = dto.refreshToken
            )

            is AuthResponseDto.WrongCredentials -> AuthResult.WrongCredentials
            is AuthResponseDto.WrongTwoFactorCode -> AuthResult.WrongTwoFactorCode
            is AuthResponseDto.TwoFactorCodeNeeded -> AuthResult.TwoFactorCodeNeeded
            is AuthResponseDto.TwoFactorDiscordNeeded -> AuthResult.TwoFactorDiscordNeeded
        }
    }

}
