/*
 * Declares a suspend-style load that takes a game profile and resumes with its profile manifest.
 */
package ru.cyvovik.launcher.network.repository;

import kotlin.coroutines.Continuation;

import ru.cyvovik.launcher.model.dto.GameProfileDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestDto;

public interface ProfileLoader {

    Object loadProfile(
            GameProfileDto profile,
            Continuation<? super ProfileManifestDto> continuation);
}
