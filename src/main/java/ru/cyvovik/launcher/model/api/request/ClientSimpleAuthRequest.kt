/*
 * Serializable request body carrying only a login and a password.
 */
package ru.cyvovik.launcher.model.api.request

import kotlinx.serialization.Serializable

@Serializable
class ClientSimpleAuthRequest(
    var login: String,
    var password: String
)
