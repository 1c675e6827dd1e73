/*
 * Suspending contract that loads a game profile's manifest, delivering success or failure as a
 * kotlin Result.
 */
package ru.cyvovik.launcher.app.core.profile;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import ru.cyvovik.launcher.model.dto.GameProfileDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestDto;

public interface ProfileFetcher {
    Object loadProfile(GameProfileDto profile, Continuation<? super Result<ProfileManifestDto>> continuation);
}
