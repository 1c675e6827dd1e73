/*
 * Builds a GameProfileDto from fixed strings, empty maps and lists and a null icon, so every call
 * gives the same profile except for its uuid.
 */
package ru.cyvovik.launcher.ui.d.c

import java.util.UUID

import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.enums.GameType

public object GameProfileFactory {
    @JvmStatic
    public fun createGameProfile(): GameProfileDto {
        return GameProfileDto(
            uuid = UUID.randomUUID().toString(),
            displayName = "3214",
            clientVersion = "123",
            jvmVersion = "1234234",
            gameType = GameType.DEFAULT,
            authorizationUrl = "18",
            gameJar = "main",
            versionsDirectory = "",
            mods = emptyMap(),
            profileLocale = 0,
            icon = null,
            requirements = emptyList(),
            jvmProperties = emptyList(),
            versionsUrls = emptyMap(),
            librariesUrls = emptyMap(),
            modsUrls = emptyMap(),
        )
    }
}
