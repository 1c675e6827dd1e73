package ru.cyvovik.launcher.app.core.remote;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.cyvovik.launcher.model.dto.GameProfileDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto;

public interface ProfileRepository {
    /**
     * launchGame and scanBaseDir suspend, while writeManifestPart and saveManifest take no
     * Continuation. launchGame starts the game of the profile with the session accessToken,
     * joining the host, and returns when it has exited.
     */
    Object launchGame(GameProfileDto profile, String accessToken, String host, Continuation<? super Unit> continuation);
    Object scanBaseDir(GameProfileDto profile, Continuation<? super ProfileManifestDto> continuation);
    /**
     * data carries the raw bytes of the part named by type and entry.
     */
    Object writeManifestPart(ProfileManifestPartTypeDto type, ProfileManifestEntryDto entry, byte[] data);
    Object saveManifest(GameProfileDto profile, ProfileManifestDto manifest);
}
