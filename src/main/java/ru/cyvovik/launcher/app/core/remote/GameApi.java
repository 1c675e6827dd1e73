/*
 * Declares remote game calls in Kotlin suspend form: each Object-returning method takes a
 * Continuation that receives the result type, covering the profile list, the manifest for one
 * profile and OS, and a profile's connection host. openPartStream instead returns a Flow of Long
 * values for one manifest entry.
 */
package ru.cyvovik.launcher.app.core.remote;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.cyvovik.launcher.model.dto.GameProfileDto;
import ru.cyvovik.launcher.model.dto.OSInfoDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto;

public interface GameApi {
    Object fetchProfiles(Continuation<? super List<GameProfileDto>> continuation);

    Object fetchManifest(String profileName, OSInfoDto osInfo, Continuation<? super ProfileManifestDto> continuation);

    Flow<Long> openPartStream(GameProfileDto profile, ProfileManifestPartTypeDto type, ProfileManifestEntryDto entry);

    Object fetchConnectionHost(String profileName, Continuation<? super String> continuation);
}
