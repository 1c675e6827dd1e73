/*
 * Wraps a nullable client info value in a data class, so instances compare by value.
 */
package ru.cyvovik.launcher.app

import ru.cyvovik.launcher.model.dto.ClientInfoDto

internal data class InitialData(
    val clientInfo: ClientInfoDto?
)
