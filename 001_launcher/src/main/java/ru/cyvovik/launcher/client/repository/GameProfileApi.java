package ru.cyvovik.launcher.client.repository;

import kotlin.coroutines.Continuation;

import ru.cyvovik.launcher.model.dto.GameProfileDto;
import ru.cyvovik.launcher.model.dto.OSInfoDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto;

public interface GameProfileApi {
    /**
     * The suspending calls take a continuation and return Object, as Kotlin suspend functions do.
     */
    Object fetchProfiles(Continuation continuation);
    Object fetchProfileForOs(String name, OSInfoDto osInfo, Continuation continuation);
    /**
     * This takes no continuation, so it does not suspend.
     */
    kotlinx.coroutines.a.k downloadPart(GameProfileDto profile, ProfileManifestPartTypeDto type, ProfileManifestEntryDto entry);
}
