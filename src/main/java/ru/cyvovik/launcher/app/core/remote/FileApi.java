package ru.cyvovik.launcher.app.core.remote;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.cyvovik.launcher.model.dto.Discord2FaResult;
import ru.cyvovik.launcher.model.dto.TokenDto;

/**
 * Every method suspends; Java callers must pass a Continuation and handle suspended results.
 */
public interface FileApi {
    Object fetchFile(String path, String field, Continuation<? super Discord2FaResult> $completion);
    Object uploadFile(String source, String path, String tags, Continuation<? super Discord2FaResult> $completion);
    Object deleteFile(String path, String field, Continuation<? super Discord2FaResult> $completion);
    Object listFiles(Continuation<? super Unit> $completion);
    Object syncFiles(Continuation<? super TokenDto> $completion);
}
