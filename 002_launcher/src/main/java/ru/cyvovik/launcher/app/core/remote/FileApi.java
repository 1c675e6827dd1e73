package ru.cyvovik.launcher.app.core.remote;

import kotlin.coroutines.Continuation;

/**
 * Every method suspends; Java callers must pass a Continuation and handle suspended results.
 */
public interface FileApi {
    Object fetchFile(String path, String field, Continuation $completion);
    Object uploadFile(String source, String path, String tags, Continuation $completion);
    Object deleteFile(String path, String field, Continuation $completion);
    Object listFiles(Continuation $completion);
    Object syncFiles(Continuation $completion);
}
