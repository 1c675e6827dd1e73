package ru.cyvovik.launcher.model.flow

import kotlinx.coroutines.a.av
import kotlinx.coroutines.a.j

class TransformingFlow(
    private val upstream: av,
    private val transform: (Any?) -> Any?
) : av {

    // Marks that nothing has been emitted yet
    private object UnsetValue

    override suspend fun a(collector: j): Nothing {
        // Fresh per call, and the private sentinel equals no result, so the first result always
        // emits.
        var currentSlot: Any? = UnsetValue

        upstream.a(object : j {
            override suspend fun a(data: Any?) {
                val result = transform(data)
                // Only emit when the transformed value actually changes
                if (result != currentSlot) {
                    currentSlot = result
                    collector.a(result)
                }
            }
        })
    }

    override fun c(): Any? {
        // Transforms the value again here without consulting the dedup slot above.
        val initialValue = upstream.c()
        return transform(initialValue)
    }
}
