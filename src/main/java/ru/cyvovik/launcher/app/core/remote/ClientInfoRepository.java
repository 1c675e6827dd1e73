package ru.cyvovik.launcher.app.core.remote;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.cyvovik.launcher.model.dto.ClientInfoDto;

public interface ClientInfoRepository {
    String getToken();
    ClientInfoDto getClientInfo();
    Object authorize(String login, boolean captcha, Continuation<? super Unit> $completion);
    /**
     * Unlike authorize and refreshSession, this takes no Continuation and does not suspend.
     */
    Object saveClientInfo(ClientInfoDto clientInfo);
    Object refreshSession(Continuation<? super Unit> $completion);
}
