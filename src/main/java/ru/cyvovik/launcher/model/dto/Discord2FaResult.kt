package ru.cyvovik.launcher.model.dto

/**
 * What a sign-in step ended with, as the client sees it: a session, a further step the server asks
 * for, or a refusal.
 */
sealed interface Discord2FaResult {
    data class Discord2FaSuccess(val clientInfo: ClientInfoDto, val token: String) : Discord2FaResult

    data object Failure : Discord2FaResult

    data object WrongTwoFactorCode : Discord2FaResult

    data object TwoFactorCodeNeeded : Discord2FaResult

    data object TwoFactorDiscordNeeded : Discord2FaResult

    data object Unauthorized : Discord2FaResult
}
