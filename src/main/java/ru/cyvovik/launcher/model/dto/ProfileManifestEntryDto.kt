/*
 * Holds one entry of a ProfileManifestDto part list: a path, its hash and its size in bytes.
 */
package ru.cyvovik.launcher.model.dto

import kotlinx.serialization.Serializable

@Serializable
data class ProfileManifestEntryDto(
    val path: String,
    val hash: String,
    val sizeBytes: Long
)
