/*
 * Declares account calls: three sign-in variants that each resolve to a Discord2FaResult, a
 * logout, and a fetch of a TokenDto access token.
 */
package ru.cyvovik.launcher.app.core.remote;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.cyvovik.launcher.model.dto.Discord2FaResult;
import ru.cyvovik.launcher.model.dto.TokenDto;

/**
 * Every method suspends; Java callers must pass a Continuation and handle suspended results.
 */
public interface FileApi {
    Object login(String username, String password, Continuation<? super Discord2FaResult> continuation);
    /**
     * Takes the same credentials as login plus the second-factor code.
     */
    Object loginWith2FaCode(String username, String password, String code2fa, Continuation<? super Discord2FaResult> continuation);
    Object awaitDiscord2Fa(String username, String password, Continuation<? super Discord2FaResult> continuation);
    Object logout(Continuation<? super Unit> continuation);
    Object fetchAccessToken(Continuation<? super TokenDto> continuation);
}
