package ru.cyvovik.launcher.network.model;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.a.av;

public interface ProgressTracker {
    av getCompletion();

    /**
     * Suspends while progress is passed to callback; the result arrives through the continuation.
     */
    Object observe(Function1 callback, Continuation continuation);
}
