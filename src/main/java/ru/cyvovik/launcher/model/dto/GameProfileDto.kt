/*
 * Serializable description of one game profile: display texts, launch settings for the Java
 * process, auto-join server address, per-OS manifests and editable file sets per manifest part
 * type.
 */
package ru.cyvovik.launcher.model.dto

import kotlinx.serialization.Serializable
import ru.cyvovik.launcher.model.enums.ProfileBackgroundImage

/**
 * Only manifests is declared var, so it can be replaced after construction; requiredPermission is
 * the only nullable field.
 */
@Serializable
data class GameProfileDto(
    val name: String,
    val displayTitle: String,
    val displaySubtitle: String,
    val displayDescription: String,
    val image: ProfileBackgroundImage,
    val javaVersion: String,
    val mainClass: String,
    val proxyFilePath: String,
    val autoJoinHost: String,
    val autoJoinPort: Int,
    val requiredPermission: String?,
    val jvmArgs: List<String>,
    val minecraftArgs: List<String>,
    val environment: Map<String, String>,
    var manifests: Map<OSInfoDto, ProfileManifestDto>,
    val editableFiles: Map<ProfileManifestPartTypeDto, Set<String>>
)
