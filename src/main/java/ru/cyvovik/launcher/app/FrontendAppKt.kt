/*
 * Runs the launcher as a single instance by taking an exclusive lock on a file in the launcher
 * directory, and returns at once if another process holds it. While it holds the lock, it opens a
 * splash window, gets the settings and client-info repositories, loads the selected client under a
 * time limit and builds the root component. It then runs the Compose application. The image loader
 * builders at the end are used by AppContent.
 */
package ru.cyvovik.launcher.app

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.application
import coil3.ImageLoader
import coil3.PlatformContext
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import coil3.request.crossfade
import coil3.util.DebugLogger
import com.arkivanov.a.c.h
import kotlinx.coroutines.V
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.io.path.createParentDirectories
import kotlin.io.path.exists
import kotlin.time.Duration.Companion.seconds
import java.io.FileOutputStream
import java.nio.file.Files
import org.a.a.m
import org.a.a.p
import ru.cyvovik.launcher.app.components.root.RootComponent
import ru.cyvovik.launcher.app.components.a.SplashWindow
import ru.cyvovik.launcher.app.di.appModule
import ru.cyvovik.launcher.core.data.di.dataModule
import ru.cyvovik.launcher.core.data.platform.paths.launcherDirectory
import ru.cyvovik.launcher.core.data.repository.ClientInfoRepository
import ru.cyvovik.launcher.core.data.repository.SettingsRepository
import ru.cyvovik.launcher.model.flow.MappedStateFlow

private fun main(args: Array<String>) {
    // The lock file is created only once, together with its parent directories, and later runs
    // reuse it, because only the lock on the file marks a running instance.
    val lockFile = launcherDirectory().resolve("launcher.lock")
    if (!lockFile.exists()) {
        lockFile.createParentDirectories()
        Files.createFile(lockFile)
    }
    // Another launcher instance already holds the lock
    val fileLock =
        FileOutputStream(lockFile.toFile()).channel.tryLock() ?: return
    // use releases the lock when the block ends, and that happens only after the Compose
    // application below has returned.
    fileLock.use {
        var window = SplashWindow()
        runBlocking {
            m.j().a(org.a.a.f_2(p("%r [%t] %p %c %x - %m%n")))
            val koinDeclaration: org.b.a.b_2.() -> Unit = {
                a(org.b.c.a(org.b.a.f.b_2.b))
                a(*arrayOf(appModule, dataModule))
            }
            val koinApplication = org.b.a.b.a.b()
            if (koinApplication != null) {
                koinApplication.koinDeclaration()
            } else {
                org.b.d.a.b().a(koinDeclaration)
            }
            val koin = org.b.d.a.b().a()
            val settingsStore: SettingsRepository = koin.a().a().a(SettingsRepository::class, null, null)
            val settingsFlow = settingsStore.settings
            // Exposes only the theme field of the settings as its own state flow, which
            // RootContent collects to restyle the UI.
            val clientSettings = MappedStateFlow(settingsFlow) { settings -> settings.theme }

            val clientLoader: ClientInfoRepository = koin.a().a().a(ClientInfoRepository::class, null, null)
            val defaultInfoDto =
                settingsFlow.value.selectedClient
                    ?.let {
                        // Loading runs only when a client is selected, otherwise defaultInfoDto is
                        // null. A load taking over 5 seconds gives null too, so the window still
                        // opens.
                        withTimeoutOrNull(5.seconds) {
                            clientLoader.load()
                        }
                    }
            val lifecycle = h.a(com.arkivanov.a.c.a.b.b)

            // RootComponent has to accept a null clientInfo, for the no-selection and timeout
            // cases described above.
            val rootComponent = withContext(V.b()) {
                RootComponent(
                    componentContext = com.arkivanov.decompose.g_2(lifecycle),
                    clientInfo = defaultInfoDto
                )
            }

            val appContent: @Composable () -> Unit = {
                AppContent(
                    settingsState = clientSettings,
                    settingsStore = settingsStore,
                    rootComponent = rootComponent
                )
            }
            // application blocks until the Compose application exits, so runBlocking, and with it
            // the file lock, lasts for the whole session.
            application {
                LauncherWindow(lifecycle, koin, window, appContent)
            }
        }
    }
}

/**
 * Caps the in-memory image cache at a tenth of the memory that Coil reports as available for this
 * platform context.
 */
private fun createMemoryCache(platformContext: PlatformContext) =
    MemoryCache.Builder().maxSizePercent(platformContext, 0.1).build()

/**
 * Caps the on-disk image cache at 67108864 bytes, which is 64 MiB.
 */
private fun createDiskCache() = DiskCache.Builder()
    .directory(d.g.c.a("image_cache"))
    .maxSizeBytes(67108864)
    .build()

/**
 * Both caches are given as lambdas, so Coil builds them only when the loader first needs them.
 * Crossfade animates images in, and DebugLogger logs each request.
 */
fun createImageLoader(platformContext: PlatformContext): ImageLoader {
    return ImageLoader.Builder(platformContext)
        .memoryCache { createMemoryCache(platformContext = platformContext) }
        .diskCache(::createDiskCache)
        .crossfade(true)
        .logger(DebugLogger())
        .build()
}
