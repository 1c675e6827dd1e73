/*
 * Starts the desktop launcher as a single instance. main takes an exclusive file lock, shows a
 * splash window, and then inside runBlocking prepares directories, installs a global exception
 * logger, starts or extends Koin, loads client info, builds the root component and opens the
 * Compose window. The splash is hidden by an effect that runs once the main window content is
 * composed. The theme is read from client settings through a mapped flow, and theme changes are
 * written back through the same repository. Coil's singleton image loader gets a memory cache at
 * 0.1 of available memory and a 64 MiB disk cache.
 */
package ru.cyvovik.launcher.app

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.WindowPosition
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState
import coil3.ImageLoader
import coil3.PlatformContext
import coil3.compose.setSingletonImageLoaderFactory
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import coil3.request.crossfade
import coil3.util.DebugLogger
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.extensions.compose.lifecycle.LifecycleController
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okio.Path.Companion.toPath
import org.jetbrains.compose.resources.painterResource
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.dsl.KoinAppDeclaration
import org.koin.logger.slf4jLogger
import org.koin.mp.KoinPlatformTools
import ru.cyvovik.launcher.app.components.root.RootComponent
import ru.cyvovik.launcher.app.components.root.RootScreen
import ru.cyvovik.launcher.app.components.splash.SplashWindow
import ru.cyvovik.launcher.app.di.appModule
import ru.cyvovik.launcher.core.common.di.coreModule
import ru.cyvovik.launcher.core.common.repository.ClientInfoRepository
import ru.cyvovik.launcher.core.common.repository.ClientRepository
import ru.cyvovik.launcher.core.common.repository.WindowRepository
import ru.cyvovik.launcher.core.common.util.paths.LauncherPaths
import ru.cyvovik.launcher.generated.resources.Res
import ru.cyvovik.launcher.generated.resources.icon
import ru.cyvovik.launcher.model.util.MappedStateFlow
import ru.cyvovik.launcher.model.util.files.DirectoryInitializer
import ru.cyvovik.launcher.ui.common.ProvideAppLocals
import ru.cyvovik.launcher.ui.components.window.LauncherWindow
import ru.cyvovik.launcher.ui.components.window.WindowFrame
import ru.cyvovik.launcher.ui.theme.LauncherTheme
import java.io.FileOutputStream
import kotlin.io.path.createFile
import kotlin.io.path.createParentDirectories
import kotlin.io.path.exists

/**
 * Launcher entry point: takes the single-instance lock, starts Koin and shows the main window.
 *
 * @param args Launcher command-line arguments.
 */
fun main(args: Array<String>) {
    // The lock file sits in the launcher directory; its parent directories and the file are
    // created on first run so that the channel below can open it.
    val lockPath = LauncherPaths.dir().resolve("launcher.lock")
    if (!lockPath.exists()) {
        lockPath.createParentDirectories()
        lockPath.createFile()
    }
    // Another running launcher already holds the lock: exit quietly
    val lock = FileOutputStream(lockPath.toFile()).channel.tryLock() ?: return
    // use releases the lock only when the block returns, and application does not return until the
    // app exits, so the lock is held for the whole session.
    lock.use {
        // Nullable and mutable so the effect below can drop its reference after hiding it; the
        // safe call makes any later run of that effect do nothing.
        var splashWindow: SplashWindow? = SplashWindow()

        // Only defined here and invoked at the end of runBlocking, after Koin and the root
        // component exist.
        val showMainWindow = { lifecycle: LifecycleRegistry, koin: Koin, content: @Composable () -> Unit ->
            application {
                val windowState = rememberWindowState(
                    position = WindowPosition.Aligned(Alignment.Center),
                    width = 1920.dp,
                    height = 1080.dp,
                )
                // remember resolves the repository once per composition rather than on every
                // recomposition.
                val windowRepository = remember { koin.get<WindowRepository>() }
                // The repository's visible flow can hide the window without ending the
                // application.
                val isVisible by windowRepository.visible.collectAsState()
                // Ties the window state to the same LifecycleRegistry passed to the root
                // component's context.
                LifecycleController(lifecycle, windowState)
                val icon = painterResource(Res.drawable.icon)
                // Closing the window exits the whole application; the window is fixed at 1920×1080
                // because resizing is off.
                LauncherWindow(
                    onCloseRequest = ::exitApplication,
                    state = windowState,
                    visible = isVisible,
                    title = "RustMe",
                    icon = icon,
                    resizable = false,
                ) {
                    WindowFrame(Modifier.fillMaxSize())
                    content()
                    // Hide the splash once the main window has been composed
                    LaunchedEffect(Unit) {
                        splashWindow?.isVisible = false
                        splashWindow = null
                    }
                }
            }
        }

        // Blocks the main thread for the lifetime of the app, because showMainWindow's application
        // call does not return until exit.
        runBlocking {
            // Directories are initialized before Koin or any repository is created.
            DirectoryInitializer(LauncherPaths.dir()).initialize()
            installUncaughtExceptionHandler()

            val koinDeclaration: KoinAppDeclaration = {
                slf4jLogger()
                modules(appModule, coreModule)
            }
            // If a Koin application already exists globally, the logger and modules are applied to
            // it instead, because calling startKoin a second time would throw.
            val koinApplication = GlobalContext.getKoinApplicationOrNull()
            if (koinApplication != null) {
                koinDeclaration(koinApplication)
            } else {
                KoinPlatformTools.defaultContext().startKoin(koinDeclaration)
            }
            // Reads Koin from the same default context that both branches above used.
            val koin = KoinPlatformTools.defaultContext().get()

            val clientRepository = koin.get<ClientRepository>()
            // Maps each settings value to its theme, so the UI follows later settings updates.
            val theme = MappedStateFlow(clientRepository.settings) { it.theme }

            // Suspends until client info has been fetched, so the window is not shown before then.
            val startupData = loadStartupData(koin)
            val clientInfo = startupData.clientInfo
            val launcherVersion = startupData.launcherVersion

            val lifecycle = LifecycleRegistry()
            // withContext suspends until construction on the IO dispatcher finishes, so the
            // component is ready before the window composes.
            val component = withContext(Dispatchers.IO) {
                RootComponent(DefaultComponentContext(lifecycle), clientInfo, launcherVersion)
            }

            showMainWindow(lifecycle, koin) {
                setSingletonImageLoaderFactory { context -> newImageLoader(context) }
                ProvideAppLocals {
                    val currentTheme by theme.collectAsState()
                    val scope = rememberCoroutineScope()
                    // A theme change launches a repository update; the new value then returns
                    // through the settings flow and the mapped theme.
                    LauncherTheme(currentTheme, { newTheme ->
                        scope.launch { clientRepository.updateTheme(newTheme) }
                    }) {
                        RootScreen(component)
                    }
                }
            }
        }
    }
}

/**
 * Logs uncaught throwables through the log4j root logger and does not rethrow them.
 */
fun installUncaughtExceptionHandler() {
    org.apache.log4j.Logger.getRootLogger().let { logger ->
        Thread.setDefaultUncaughtExceptionHandler { _, throwable ->
            logger.error("Uncaught exception", throwable)
        }
    }
}

/**
 * The async call is awaited at once, so the lookup runs with a single snapshot of the settings;
 * launcherVersion is always null here.
 */
suspend fun loadStartupData(koin: Koin): StartupData = coroutineScope {
    val settings = koin.get<ClientRepository>().settings
    val clientInfoRepository = koin.get<ClientInfoRepository>()
    val clientInfo = async { clientInfoRepository.getClientInfo(settings.value) }
    StartupData(clientInfo.await(), null)
}

/**
 * Debug logging is always enabled, and crossfade is on for every request.
 */
fun newImageLoader(context: PlatformContext): ImageLoader =
    ImageLoader.Builder(context)
        .memoryCache { newMemoryCache(context) }
        .diskCache(::newDiskCache)
        .crossfade(true)
        .logger(DebugLogger())
        .build()

private fun newMemoryCache(context: PlatformContext): MemoryCache =
    MemoryCache.Builder()
        .maxSizePercent(context, 0.1)
        .build()

/**
 * The relative path is resolved against the process working directory; the size limit is 64 × 1024
 * × 1024 = 67,108,864 bytes.
 */
private fun newDiskCache(): DiskCache =
    DiskCache.Builder()
        .directory("image_cache".toPath())
        .maxSizeBytes(64 * 1024 * 1024)
        .build()
