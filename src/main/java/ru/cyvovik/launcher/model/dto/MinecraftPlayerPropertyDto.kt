/*
 * Serializable, mutable name, value and signature record for one player property.
 */
package ru.cyvovik.launcher.model.dto

import kotlinx.serialization.Serializable

@Serializable
class MinecraftPlayerPropertyDto(var name: String, var value: String, var signature: String)
