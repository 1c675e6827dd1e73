package ru.cyvovik.launcher.app.core.remote

import ru.cyvovik.launcher.model.dto.Discord2FaResult
import ru.cyvovik.launcher.model.dto.TokenDto

/**
 * Every method suspends.
 */
interface FileApi {
    suspend fun fetchFile(path: String, field: String): Discord2FaResult
    suspend fun uploadFile(source: String, path: String, tags: String): Discord2FaResult
    suspend fun deleteFile(path: String, field: String): Discord2FaResult
    suspend fun listFiles()
    suspend fun syncFiles(): TokenDto?
}
