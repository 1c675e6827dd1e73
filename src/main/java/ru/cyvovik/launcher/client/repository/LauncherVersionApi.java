package ru.cyvovik.launcher.client.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.cyvovik.launcher.model.dto.installer.LauncherVersionDto;

public interface LauncherVersionApi {
  /**
   * Unlike the other two calls, this takes no continuation.
   */
  boolean hasInstaller(LauncherVersionDto launcherVersion);
  /**
   * The downloaded installer bytes are saved for the given launcher version.
   */
  Object saveInstaller(LauncherVersionDto launcherVersion, byte[] installerBytes, Continuation<? super Unit> continuation);
  Object runInstaller(LauncherVersionDto launcherVersion, Continuation<? super Unit> continuation);

}
