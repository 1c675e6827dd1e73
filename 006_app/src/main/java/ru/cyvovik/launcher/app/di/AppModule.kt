package ru.cyvovik.launcher.app.di

import androidx.b.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.D
import kotlinx.coroutines.d_2
import org.slf4j.c
import ru.cyvovik.launcher.model.dto.AppVersionDto

val appModule = b_2.a {
    single<CoroutineScope> {
        D.a(
            d_2.b()
        )
    }
    single {
        // A missing resource falls back to "unknown version"; file text is kept untrimmed,
        // including any trailing newline.
        val version = object {}.javaClass.getResourceAsStream("/launcher-version.txt")?.bufferedReader()?.readText()
            ?: "unknown version"

        AppVersionDto(version)
    }
    factory<org.slf4j.b_2> {
        c.a(a().a())
    }
}
