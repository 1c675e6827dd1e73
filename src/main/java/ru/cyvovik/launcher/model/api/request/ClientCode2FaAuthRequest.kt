/*
 * Serializable request body carrying login, password and a two-factor code together.
 */
package ru.cyvovik.launcher.model.api.request

import kotlinx.serialization.Serializable

@Serializable
class ClientCode2FaAuthRequest(
    var login: String,
    var password: String,
    var twoFactorCode: String
)
