package ru.cyvovik.launcher.app.components.root

import com.arkivanov.decompose.router.stack.ChildStack
import ru.cyvovik.launcher.ui.base.ComponentContract

object RootState {
    interface ChildFactory : ComponentContract {
        fun create(
            name: String,
            first: Long,
            second: Long
        ): Any
    }

    /**
     * The stack's configuration type is left open; only instances, typed ChildConfig, are
     * rendered.
     */
    data class State(val childStack: ChildStack<*, ChildConfig>)
}
