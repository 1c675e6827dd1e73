/*
 * Holds a serializable user with a mutable name and email, both required non-null strings.
 */
package ru.cyvovik.launcher.model.dto

import kotlinx.serialization.Serializable

@Serializable
class UserDto(
    var name: String,
    var email: String,
)
