package ru.cyvovik.launcher.client.repository

import kotlinx.coroutines.flow.Flow

import ru.cyvovik.launcher.model.dto.installer.LauncherVersionDto

interface LauncherVersionObserver {
  /**
   * The call itself does not suspend.
   */
  fun observeVersion(launcherVersion: LauncherVersionDto): Flow<Float>
}
