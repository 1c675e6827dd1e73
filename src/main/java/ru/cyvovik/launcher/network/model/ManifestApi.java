/*
 * Declares manifest operations on a game profile. updateProfileSettings and scanBaseDir are Kotlin
 * suspend functions whose returned Object is either the result or the suspension marker.
 * uploadManifestPart takes one manifest entry's raw bytes with its part type, and saveManifest
 * takes a whole manifest for a profile.
 */
package ru.cyvovik.launcher.network.model;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.cyvovik.launcher.model.dto.GameProfileDto;
import ru.cyvovik.launcher.model.dto.GameSettingsDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto;
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto;

public interface ManifestApi {

    /**
     * Completes with Unit, so the caller learns only that the update finished, with no value back.
     */
    Object updateProfileSettings(
            GameProfileDto profile,
            String fullscreenOption,
            String javaExecutable,
            GameSettingsDto gameSettings,
            Continuation<? super Unit> continuation);

    /**
     * The scanned ProfileManifestDto arrives through the continuation.
     */
    Object scanBaseDir(
            GameProfileDto profile,
            Continuation<? super ProfileManifestDto> continuation);

    /**
     * Unlike updateProfileSettings and scanBaseDir, this and saveManifest take no Continuation,
     * so they do not suspend.
     */
    Object uploadManifestPart(
            ProfileManifestPartTypeDto profileManifestPartType,
            ProfileManifestEntryDto profileManifestEntry,
            byte[] data);

    Object saveManifest(
            GameProfileDto profile,
            ProfileManifestDto manifest);
}
