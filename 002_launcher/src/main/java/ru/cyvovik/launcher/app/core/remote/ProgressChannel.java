package ru.cyvovik.launcher.app.core.remote;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.a.aD;

public interface ProgressChannel {
    aD getChannel();
    /**
     * Suspends, so it must be called with a coroutine's Continuation.
     */
    Object collectWith(Function1 collector, Continuation $completion);
}
