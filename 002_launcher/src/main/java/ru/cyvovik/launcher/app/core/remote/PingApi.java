package ru.cyvovik.launcher.app.core.remote;

import kotlin.coroutines.Continuation;

public interface PingApi {
    /**
     * Suspending call; invoke from a coroutine, passing its Continuation.
     */
    Object ping(Continuation $completion);
}
