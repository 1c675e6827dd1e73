/*
 * Holds a component context, client info and new version, and each create() call builds a new
 * RootComponent from them; unlike in InitialData, both values must be non-null here.
 */
package ru.cyvovik.launcher.app

import com.arkivanov.a.c.e
import com.arkivanov.decompose.g_2

import ru.cyvovik.launcher.app.components.root.RootComponent
import ru.cyvovik.launcher.model.dto.ClientInfoDto
import ru.cyvovik.launcher.model.dto.installer.LauncherVersionDto

internal class RootComponentCreator(
    private val componentContext: e,
    private val clientInfo: ClientInfoDto,
    private val newVersion: LauncherVersionDto,
) {
    fun create(): RootComponent {
        return RootComponent(
            componentContext = g_2(componentContext),
            clientInfo = clientInfo,
            newVersion = newVersion,
        )
    }
}
