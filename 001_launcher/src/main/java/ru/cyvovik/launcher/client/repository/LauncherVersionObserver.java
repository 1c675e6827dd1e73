package ru.cyvovik.launcher.client.repository;

import ru.cyvovik.launcher.model.dto.installer.LauncherVersionDto;

public interface LauncherVersionObserver {
  /**
   * This takes no continuation, so the call itself does not suspend.
   */
  kotlinx.coroutines.a.k observeVersion(LauncherVersionDto launcherVersion);
}
