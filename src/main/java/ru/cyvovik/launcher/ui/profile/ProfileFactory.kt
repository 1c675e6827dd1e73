/*
 * Builds a new GameProfileDto from fixed default values and the DEFAULT background image.
 */
package ru.cyvovik.launcher.ui.profile

import java.util.UUID
import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.enums.ProfileBackgroundImage

object ProfileFactory {
    @JvmStatic
    fun createDefaultProfile(): GameProfileDto {
        // A random UUID gives each returned profile its own id, while every other field is the
        // same on every call.
        val id = UUID.randomUUID().toString()
        return GameProfileDto(
            id,
            "3214",
            "123",
            "1234234",
            ProfileBackgroundImage.DEFAULT,
            "18",
            "main",
            "",
            "",
            0,
            null,
            emptyList(),
            emptyList(),
            emptyMap(),
            emptyMap(),
            emptyMap(),
        )
    }
}
