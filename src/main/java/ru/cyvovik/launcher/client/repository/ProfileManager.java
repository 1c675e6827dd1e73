/*
 * Local storage for game profiles: saving one with its access token, path and settings, deleting
 * it, writing manifest part bytes and updating the stored manifest.
 */
package ru.cyvovik.launcher.client.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.cyvovik.launcher.model.dto.GameProfileDto;
import ru.cyvovik.launcher.model.dto.GameSettingsDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto;

public interface ProfileManager {
    Object saveProfile(GameProfileDto profile, String accessToken, String profilePath, GameSettingsDto settings, Continuation<? super Unit> continuation);
    Object deleteProfile(GameProfileDto profile, Continuation<? super Unit> continuation);
    /**
     * Unlike the first two methods, this one and updateManifest take no continuation, so they are
     * plain, non-suspending calls.
     */
    Object writeManifestPart(ProfileManifestPartTypeDto type, ProfileManifestEntryDto entry, byte[] bytes);
    Object updateManifest(GameProfileDto profile, ProfileManifestDto profileManifest);
}
