/*
 * Pairs optional client information with an optional newer launcher version.
 */
package ru.cyvovik.launcher.app

import ru.cyvovik.launcher.model.dto.ClientInfoDto
import ru.cyvovik.launcher.model.dto.installer.LauncherVersionDto

internal data class InitialData(
    val clientInfo: ClientInfoDto?,
    val newVersion: LauncherVersionDto?
)
