package ru.cyvovik.launcher.client.repository;

import kotlin.coroutines.Continuation;

import ru.cyvovik.launcher.model.dto.installer.LauncherVersionDto;

public interface LauncherVersionApi {
  /**
   * Unlike the other two calls, this takes no continuation.
   */
  Object getVersionInfo(LauncherVersionDto launcherVersion);
  /**
   * The downloaded zip bytes are checked against the given launcher version.
   */
  Object verifyVersion(LauncherVersionDto launcherVersion, byte[] zipBytes, Continuation continuation);
  Object downloadVersion(LauncherVersionDto launcherVersion, Continuation continuation);

}
