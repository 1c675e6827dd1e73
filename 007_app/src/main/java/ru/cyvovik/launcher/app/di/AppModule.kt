package ru.cyvovik.launcher.app.di

import androidx.b.b_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.D
import kotlinx.coroutines.d_2

import org.b.a.e.e
import org.slf4j.c

import ru.cyvovik.launcher.model.dto.installer.LauncherVersionDto

val module = b_2.a {
    // Shared coroutine scope, created once
    val scopeFactory = e(
        org.b.a.c.a(
            org.b.a.j.b_2.a.a(),
            CoroutineScope::class,
            null,
            { _ -> D.a(d_2.b()) },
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
                // A missing resource makes this factory throw instead of falling back to a default
                // version.
                if (stream == null) {
                    throw IllegalStateException("Unable to find version file")
                }

                // The whole file is read as one string and handed to LauncherVersionDto.parse
                // unchanged.
                val text = stream.bufferedReader().use { it.readText() }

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
            org.slf4j.b_2::class,
            null,
            { _ -> c.a(this.a().a()) },
            org.b.a.c.c.b,
            emptyList(),
        )
    )
    a(loggerFactory)
    org.b.a.c.d_2(this, loggerFactory)
}
