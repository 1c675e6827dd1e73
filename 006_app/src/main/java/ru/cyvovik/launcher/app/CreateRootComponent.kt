package ru.cyvovik.launcher.app

import com.arkivanov.decompose.g
import com.arkivanov.essenty.c.e
import ru.cyvovik.launcher.app.components.root.RootComponent
import ru.cyvovik.launcher.model.dto.ClientInfoDto

internal class CreateRootComponent(
    private val lifecycle: e,
    private val clientInfo: ClientInfoDto
) {
    /**
     * Each call builds a separate RootComponent, with its context made by g from the stored
     * lifecycle.
     */
    operator fun invoke(): RootComponent {
        return RootComponent(
            componentContext = g(lifecycle),
            clientInfo = clientInfo
        )
    }
}
