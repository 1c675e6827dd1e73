/*
 * Holds the root UI state, which wraps the child stack that RootScreen renders.
 */
package ru.cyvovik.launcher.app.components.root

import com.arkivanov.decompose.router.stack.ChildStack
import ru.cyvovik.launcher.ui.base.UiState

object RootStates {

    interface RootStateSource : UiState

    data class State(
        val childStack: ChildStack<Any, RootChild>
    ) : RootStateSource
}
