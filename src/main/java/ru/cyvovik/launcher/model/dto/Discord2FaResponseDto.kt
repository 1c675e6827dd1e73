/*
 * Represents the outcomes of a Discord two-factor check: success with client info and token, an
 * error code, not ready yet, or wrong credentials.
 */
package ru.cyvovik.launcher.model.dto

import kotlinx.serialization.Serializable

@Serializable()
sealed interface Discord2FaResponseDto {
    @Serializable()
    data class Success(val clientInfo: ClientInfoDto, val authToken: String) : Discord2FaResponseDto
    @Serializable()
    data class Failure(val errorCode: Int) : Discord2FaResponseDto

    @Serializable()
    data object ResultNotReady : Discord2FaResponseDto

    @Serializable()
    data object WrongCredentials : Discord2FaResponseDto
}
