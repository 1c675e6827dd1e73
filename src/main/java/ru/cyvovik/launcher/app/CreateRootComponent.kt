package ru.cyvovik.launcher.app

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import ru.cyvovik.launcher.app.components.root.RootComponent
import ru.cyvovik.launcher.model.dto.ClientInfoDto

internal class CreateRootComponent(
    private val lifecycle: Lifecycle,
    private val clientInfo: ClientInfoDto
) {
    /**
     * Each call builds a separate RootComponent, with its context made from the stored
     * lifecycle.
     */
    operator fun invoke(): RootComponent {
        return RootComponent(
            componentContext = DefaultComponentContext(lifecycle),
            clientInfo = clientInfo
        )
    }
}
