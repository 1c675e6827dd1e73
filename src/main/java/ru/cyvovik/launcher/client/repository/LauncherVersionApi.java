package ru.cyvovik.launcher.client.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.cyvovik.launcher.model.dto.installer.LauncherVersionDto;

public interface LauncherVersionApi {
  /**
   * Unlike the other two calls, this takes no continuation.
   */
  boolean getVersionInfo(LauncherVersionDto launcherVersion);
  /**
   * The downloaded zip bytes are checked against the given launcher version.
   */
  Object verifyVersion(LauncherVersionDto launcherVersion, byte[] zipBytes, Continuation<? super Unit> continuation);
  Object downloadVersion(LauncherVersionDto launcherVersion, Continuation<? super Unit> continuation);

}
