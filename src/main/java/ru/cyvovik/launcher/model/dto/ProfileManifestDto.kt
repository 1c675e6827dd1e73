package ru.cyvovik.launcher.model.dto

import kotlinx.serialization.Serializable

// ---------------------- Manifest ----------------------

@Serializable
data class ProfileManifestDto(
    val parts: Map<ProfileManifestPartTypeDto, List<ProfileManifestEntryDto>>
)
