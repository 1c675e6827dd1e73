package ru.cyvovik.launcher.ui.resources

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock
import org.jetbrains.a.a.K
import ru.cyvovik.launcher.app.components.root.ResourceSource

internal suspend fun loadCached(
    resource: K,
    loader: ResourceSource
) = coroutineScope {
    // The lock only guards the map; await runs after release, so concurrent callers share one
    // read.
    cacheMutex.withLock {
        val path = resource.b()
        val offset = resource.c()
        val size = resource.d()

        // Different slices of one file are cached separately; a failed read is dropped, so a
        // later load reads again.
        val key = "$path/$offset-$size"
        resourceCache.getOrPut(key) {
            async(start = CoroutineStart.LAZY) { loader.read(path, offset, size) }
                .apply { invokeOnCompletion { if (it != null) resourceCache.remove(key, this) } }
        }
    }.await()
}
