package ru.cyvovik.launcher.client.repository;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.a.aI;

public interface StatusProvider {
    aI getStatusFlow();
    /**
     * This suspends and hands values to a one-argument callback.
     */
    Object collectStatus(Function1 function1, Continuation continuation);
}
