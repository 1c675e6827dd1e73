/*
 * Exposes a launcher installer download as a flow of float values.
 */
package ru.cyvovik.launcher.client.repository;

import kotlinx.coroutines.flow.Flow;

import ru.cyvovik.launcher.model.dto.installer.LauncherVersionDto;

public interface LauncherVersionObserver {
  Flow<Float> downloadInstaller(LauncherVersionDto launcherVersion);
}
