/*
 * Builds a Koin module that supplies a coroutine scope on Dispatchers.IO, the launcher version
 * parsed from a bundled resource, and an SLF4J logger.
 */
package ru.cyvovik.launcher.app.di

import org.koin.dsl.module

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import org.b.a.e.e
import org.slf4j.LoggerFactory

import ru.cyvovik.launcher.model.dto.installer.LauncherVersionDto

/**
 * The scope uses Dispatchers.IO, so work launched in it runs on the IO thread pool unless a caller
 * picks another dispatcher.
 */
val module = module {
    // Shared coroutine scope, created once
    val scopeFactory = e(
        org.b.a.c.a(
            org.b.a.j.b_2.a.a(),
            CoroutineScope::class,
            null,
            { _ -> CoroutineScope(Dispatchers.IO) },
            org.b.a.c.c.a,
            emptyList(),
        )
    )
    a(scopeFactory as org.b.a.e.b_2)
    if (a()) {
        a(scopeFactory)
    }
    org.b.a.c.d_2(this, scopeFactory)

    // Launcher version read from the bundled resource file, created once
    val versionFactory = e(
        org.b.a.c.a(
            org.b.a.j.b_2.a.a(),
            LauncherVersionDto::class,
            null,
            { _ ->
                val stream = object {}.javaClass.getResourceAsStream("/launcher-version.txt")
                // A missing resource makes this definition throw when its lambda runs, rather than
                // yielding a null version.
                if (stream == null) {
                    throw IllegalStateException("Unable to find version file")
                }

                // use closes the stream even if reading throws, and the whole file is read as one
                // string.
                val text = stream.bufferedReader().use { it.readText() }

                // The whole text, trailing newline included, goes to LauncherVersionDto.parse
                // unchanged.
                LauncherVersionDto.parse(text)
            },
            org.b.a.c.c.a,
            emptyList(),
        )
    )
    a(versionFactory as org.b.a.e.b_2)
    if (a()) {
        a(versionFactory)
    }
    org.b.a.c.d_2(this, versionFactory)

    // Logger, created anew on each request
    val loggerFactory = org.b.a.e.a(
        org.b.a.c.a(
            org.b.a.j.b_2.a.a(),
            org.slf4j.Logger::class,
            null,
            { _ -> LoggerFactory.getLogger(this.a().a()) },
            org.b.a.c.c.b,
            emptyList(),
        )
    )
    a(loggerFactory)
    org.b.a.c.d_2(this, loggerFactory)
}
