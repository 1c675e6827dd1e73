/*
 * Declares file operations as Kotlin suspend-style calls: checking a hash, downloading by name and
 * hash, and deleting by hash, each with a token. It also declares cache cleaning and file listing,
 * which take no token.
 */
package ru.cyvovik.launcher.network.model;

import kotlin.coroutines.Continuation;

public interface FileStore {

    Object checkFileHash(
            String token,
            String hash,
            Continuation continuation);

    Object downloadFile(
            String token,
            String name,
            String hash,
            Continuation continuation);

    Object deleteFile(
            String token,
            String hash,
            Continuation continuation);

    Object cleanCache(Continuation continuation);

    Object listFiles(Continuation continuation);
}
