/*
 * Wraps one token string; unlike the settings classes, it has no Serializable annotation.
 */
package ru.cyvovik.launcher.model.dto

class TokenDto(val token: String)
