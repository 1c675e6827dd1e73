package ru.cyvovik.launcher.app.core.remote;

import kotlin.coroutines.Continuation;

import ru.cyvovik.launcher.model.dto.ClientInfoDto;

public interface ClientInfoRepository {
    String getToken();
    ClientInfoDto getClientInfo();
    Object authorize(String login, boolean captcha, Continuation $completion);
    /**
     * Unlike authorize and refreshSession, this takes no Continuation and does not suspend.
     */
    Object saveClientInfo(ClientInfoDto clientInfo);
    Object refreshSession(Continuation $completion);
}
