package ru.cyvovik.launcher.app.core.remote;

import kotlin.coroutines.Continuation;

import ru.cyvovik.launcher.model.dto.GameProfileDto;
import ru.cyvovik.launcher.model.dto.GameSettingsDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto;

public interface ProfileRepository {
    /**
     * createProfile and deleteProfile suspend, while uploadManifestPart and saveManifest take no
     * Continuation.
     */
    Object createProfile(GameProfileDto profile, String ctx, String background, GameSettingsDto settings, String cache, Continuation $completion);
    Object deleteProfile(GameProfileDto profile, Continuation $completion);
    /**
     * data carries the raw bytes of the part named by type and entry.
     */
    Object uploadManifestPart(ProfileManifestPartTypeDto type, ProfileManifestEntryDto entry, byte[] data);
    Object saveManifest(GameProfileDto profile, ProfileManifestDto manifest);
}
