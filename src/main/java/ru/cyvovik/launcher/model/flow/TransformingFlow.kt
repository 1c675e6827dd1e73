/*
 * Presents a StateFlow whose values are an upstream StateFlow's values passed through transform,
 * computed on demand rather than stored.
 */
package ru.cyvovik.launcher.model.flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class TransformingFlow<T, R>(
    private val upstream: StateFlow<T>,
    private val transform: (T) -> R
) : StateFlow<R> {

    // Marks that nothing has been emitted yet
    private object UnsetValue

    override suspend fun collect(collector: FlowCollector<R>): Nothing {
        // Each collector gets its own slot, and starting at UnsetValue ensures the first
        // transformed value, even null, is always emitted.
        var currentSlot: Any? = UnsetValue

        upstream.collect(object : FlowCollector<T> {
            override suspend fun emit(data: T) {
                val result = transform(data)
                // Only emit when the transformed value actually changes
                if (result != currentSlot) {
                    currentSlot = result
                    collector.emit(result)
                }
            }
        })
    }

    /**
     * Recomputed on every read, so transform runs each time value or replayCache is accessed.
     */
    override val value: R get() {
        return transform(upstream.value)
    }

    override val replayCache: List<R> get() = listOf(value)
}
