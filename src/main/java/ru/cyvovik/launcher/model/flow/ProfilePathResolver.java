/*
 * Declares a lookup from a profile manifest part type to a filesystem path.
 */
package ru.cyvovik.launcher.model.flow;

import java.nio.file.Path;

import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto;

public interface ProfilePathResolver {
    Path getPath(ProfileManifestPartTypeDto profileManifestPartType);
}
