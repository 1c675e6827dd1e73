/*
 * Models the possible outcomes of an authentication request as a kotlinx-serializable sealed
 * hierarchy, so callers can match exhaustively on it.
 */
package ru.cyvovik.launcher.model.dto

import kotlinx.serialization.Serializable

@Serializable
sealed interface AuthResponseDto {
    @Serializable
    data object WrongCredentials : AuthResponseDto

    @Serializable
    data object TwoFactorCodeNeeded : AuthResponseDto

    @Serializable
    data object TwoFactorDiscordNeeded : AuthResponseDto

    @Serializable
    data object WrongTwoFactorCode : AuthResponseDto

    /**
     * The only outcome that carries data, the client's info and an auth token.
     */
    @Serializable
    data class Success(
        val clientInfo: ClientInfoDto,
        val authToken: String,
    ) : AuthResponseDto
}
