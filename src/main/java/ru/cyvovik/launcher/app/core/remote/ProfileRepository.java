package ru.cyvovik.launcher.app.core.remote;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.cyvovik.launcher.model.dto.GameProfileDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto;

public interface ProfileRepository {
    /**
     * createProfile and scanBaseDir suspend, while uploadManifestPart and saveManifest take no
     * Continuation. createProfile starts the game of the profile with the session ctx, joining the
     * host background, and returns when it has exited.
     */
    Object createProfile(GameProfileDto profile, String ctx, String background, Continuation<? super Unit> $completion);
    Object scanBaseDir(GameProfileDto profile, Continuation<? super ProfileManifestDto> $completion);
    /**
     * data carries the raw bytes of the part named by type and entry.
     */
    Object uploadManifestPart(ProfileManifestPartTypeDto type, ProfileManifestEntryDto entry, byte[] data);
    Object saveManifest(GameProfileDto profile, ProfileManifestDto manifest);
}
