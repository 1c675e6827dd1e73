package ru.cyvovik.launcher.client.repository

import ru.cyvovik.launcher.model.dto.installer.LauncherVersionDto

interface LauncherVersionApi {
  /**
   * Unlike the other two calls, this does not suspend.
   */
  fun getVersionInfo(launcherVersion: LauncherVersionDto): Boolean
  /**
   * The downloaded zip bytes are checked against the given launcher version.
   */
  suspend fun verifyVersion(launcherVersion: LauncherVersionDto, zipBytes: ByteArray)
  suspend fun downloadVersion(launcherVersion: LauncherVersionDto)

}
