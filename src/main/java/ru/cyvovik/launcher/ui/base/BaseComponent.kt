package ru.cyvovik.launcher.ui.base

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnDestroy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.koin.core.component.KoinComponent

/**
 * A screen's logic: its state [S], the events [E] that its screen sends, and a [scope] on the main
 * thread that ends with the component.
 */
abstract class BaseComponent<S : Any, E : Any>(componentContext: ComponentContext) :
    ComponentContext by componentContext, KoinComponent {

    protected val scope: CoroutineScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
        .also { scope -> lifecycle.doOnDestroy { scope.cancel() } }

    // Built on first read, after the subclass has set its fields.
    private val mutableState by lazy { MutableStateFlow(createInitialState()) }

    val state: StateFlow<S> get() = mutableState

    protected abstract fun createInitialState(): S

    protected abstract fun handleEvent(event: E)

    fun onEvent(event: E) = handleEvent(event)

    protected fun currentValue(): S = mutableState.value

    protected fun updateState(reducer: S.() -> S) = mutableState.update(reducer)
}

/** An event that a screen sends to its component. */
interface UiEvent
