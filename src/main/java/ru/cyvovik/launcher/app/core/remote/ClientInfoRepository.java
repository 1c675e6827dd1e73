package ru.cyvovik.launcher.app.core.remote;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.cyvovik.launcher.model.dto.ClientInfoDto;

public interface ClientInfoRepository {
    String getToken();
    ClientInfoDto getClientInfo();
    Object authorize(String token, boolean persist, Continuation<? super Unit> continuation);
    /**
     * Unlike authorize and clearSession, this takes no Continuation and does not suspend.
     */
    Object saveClientInfo(ClientInfoDto clientInfo);
    Object clearSession(Continuation<? super Unit> continuation);
}
