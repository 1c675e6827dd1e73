package ru.cyvovik.launcher.network.model

interface FileStore {

    /**
     * Every call suspends; files are identified by hash, and downloadFile also takes a name.
     */
    suspend fun checkFileHash(
            token: String,
            hash: String): Any?

    suspend fun downloadFile(
            token: String,
            name: String,
            hash: String): Any?

    suspend fun deleteFile(
            token: String,
            hash: String): Any?

    suspend fun cleanCache(): Any?

    suspend fun listFiles(): Any?
}
