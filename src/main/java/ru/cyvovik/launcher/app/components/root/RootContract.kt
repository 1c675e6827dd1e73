/*
 * Holds the root screen's state: the navigation stack, plus download progress that is shown as an
 * overlay only when non-null. Also declares an installer action interface.
 */
package ru.cyvovik.launcher.app.components.root

import com.arkivanov.decompose.router.stack.ChildStack
import ru.cyvovik.launcher.ui.core.ComponentActions

object RootContract {

    data class State(
        val childStack: ChildStack<*, *>,
        val installerDownloadProgress: Float?
    )

    interface Installer : ComponentActions {
        fun load(
            gameDir: String,
            contentLength: Long,
            contentOffset: Long
        ): Any
    }
}
