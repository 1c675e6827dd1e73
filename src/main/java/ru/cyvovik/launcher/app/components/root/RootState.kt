package ru.cyvovik.launcher.app.components.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import ru.cyvovik.launcher.ui.base.UiEvent

object RootState {
    interface ChildFactory : UiEvent {
        fun create(
            name: String,
            first: Long,
            second: Long
        ): Any
    }

    /**
     * Only instances, typed ChildConfig, are rendered. The stack is observed, so this state stays
     * the same while the screens change.
     */
    data class State(val childStack: Value<ChildStack<RootComponent.Config, ChildConfig>>)
}
