/*
 * Declares profile access: fetching the list of game profiles, then fetching a manifest by name
 * for a given OS. Both of these resume through a continuation.
 */
package ru.cyvovik.launcher.network.model;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.cyvovik.launcher.model.dto.GameProfileDto;
import ru.cyvovik.launcher.model.dto.OSInfoDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto;

public interface ProfileApi {

    Object fetchProfiles(Continuation<? super List<GameProfileDto>> continuation);

    Object fetchManifest(
            String name, OSInfoDto osInfo,
            Continuation<? super ProfileManifestDto> continuation);

    /**
     * Unlike the two fetch methods, this one does not suspend; it returns a Flow of Long values
     * for a single manifest entry of one part type.
     */
    Flow<Long> createDownloadJob(
            GameProfileDto profile,
            ProfileManifestPartTypeDto profileManifestPartType,
            ProfileManifestEntryDto profileManifestEntry);
}
