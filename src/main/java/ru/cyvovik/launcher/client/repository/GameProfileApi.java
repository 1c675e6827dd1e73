/*
 * Remote calls for game profiles: listing them, fetching a named profile's manifest per OS, and
 * streaming one manifest entry's download.
 */
package ru.cyvovik.launcher.client.repository;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import ru.cyvovik.launcher.model.dto.GameProfileDto;
import ru.cyvovik.launcher.model.dto.OSInfoDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto;

public interface GameProfileApi {
    /**
     * Suspending call seen from Java: the returned Object is either the list or the coroutine
     * suspension marker.
     */
    Object fetchProfiles(Continuation<? super List<GameProfileDto>> continuation);
    Object fetchProfileForOs(String name, OSInfoDto osInfo, Continuation<? super ProfileManifestDto> continuation);
    Flow<Long> downloadPart(GameProfileDto profile, ProfileManifestPartTypeDto type, ProfileManifestEntryDto entry);
}
