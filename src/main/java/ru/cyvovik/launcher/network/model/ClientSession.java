/*
 * Exposes the session token and client info. Its login and logout methods use Kotlin's coroutine
 * calling convention, so their Object return is either the result or a suspension marker.
 */
package ru.cyvovik.launcher.network.model;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.cyvovik.launcher.model.dto.ClientInfoDto;

public interface ClientSession {
    String getToken();
    ClientInfoDto getClientInfo();
    Object login(String token, boolean remember, Continuation<? super Unit> continuation);
    Object saveClientInfo(ClientInfoDto clientInfo);
    Object logout(Continuation<? super Unit> continuation);
}
