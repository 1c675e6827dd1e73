/*
 * Declares a suspending ping whose Continuation receives client information.
 */
package ru.cyvovik.launcher.app.core.remote;

import kotlin.coroutines.Continuation;

import ru.cyvovik.launcher.model.dto.ClientInfoDto;

public interface PingApi {
    Object ping(Continuation<? super ClientInfoDto> continuation);
}
