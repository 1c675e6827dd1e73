package ru.cyvovik.launcher.app.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.dsl.module
import org.slf4j.LoggerFactory
import ru.cyvovik.launcher.model.dto.AppVersionDto

val appModule = module {
    single<CoroutineScope> {
        CoroutineScope(
            Dispatchers.IO
        )
    }
    single {
        // A missing resource falls back to "unknown version"; the file's trailing newline is
        // trimmed.
        val version = object {}.javaClass.getResourceAsStream("/launcher-version.txt")?.bufferedReader()?.use { it.readText() }?.trim()
            ?: "unknown version"

        AppVersionDto(version)
    }
    factory<org.slf4j.Logger> {
        LoggerFactory.getLogger(scopeQualifier.value)
    }
}
