/*
 * kotlinx.serialization response model wrapping one nullable, mutable launcher version DTO.
 */
package ru.cyvovik.launcher.model.api.response

import kotlinx.serialization.Serializable
import ru.cyvovik.launcher.model.dto.installer.LauncherVersionDto

@Serializable
class LatestLauncherVersionResponse(
        @JvmField var version: LauncherVersionDto?
)
