package ru.cyvovik.launcher.network.model;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.a.i;

import ru.cyvovik.launcher.model.dto.GameProfileDto;
import ru.cyvovik.launcher.model.dto.OSInfoDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto;

public interface ProfileApi {

    /**
     * Methods taking a Continuation are Kotlin suspend functions; the returned Object is either
     * the result or the coroutine suspension marker.
     */
    Object fetchLatestVersion(Continuation $completion);

    Object fetchDownloadUrl(
            String baseUrl, OSInfoDto osInfo,
            Continuation $completion);

    i createDownloadJob(
            GameProfileDto profile,
            ProfileManifestPartTypeDto profileManifestPartType,
            ProfileManifestEntryDto profileManifestEntry);
}
