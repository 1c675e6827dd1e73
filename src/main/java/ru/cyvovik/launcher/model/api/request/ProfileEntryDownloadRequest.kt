/*
 * Serializable request body naming one profile entry to download: its path together with the
 * manifest part type it belongs to.
 */
package ru.cyvovik.launcher.model.api.request

import kotlinx.serialization.Serializable
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto

@Serializable
public class ProfileEntryDownloadRequest(@get:JvmName(name = "getPath")
                                         @set:JvmName(name = "setPath")
                                         public var path: String,
                                         @get:JvmName(name = "getPartType")
                                         @set:JvmName(name = "setPartType")
                                         public var partType: ProfileManifestPartTypeDto)
