/*
 * Starts the desktop launcher and keeps it to a single running instance through an exclusive lock
 * on a file in the app data directory. A splash screen is created first. Setup then runs inside
 * one blocking coroutine: initialize the data directory, install the crash logger, start or extend
 * Koin, read the settings and ping the client when a session token exists, and build the root
 * component. Only after all of that does the window open, and its first composition hides the
 * splash. Images shown in the window go through one shared Coil loader that has both a memory
 * cache and a disk cache.
 */
package ru.cyvovik.launcher.app

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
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
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okio.Path.Companion.toPath
import org.jetbrains.compose.resources.painterResource
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.logger.slf4jLogger
import org.koin.mp.KoinPlatform
import ru.cyvovik.launcher.app.components.root.Dimens
import ru.cyvovik.launcher.app.components.root.RootComponent
import ru.cyvovik.launcher.app.components.root.RootContent
import ru.cyvovik.launcher.app.components.splash.SplashScreen
import ru.cyvovik.launcher.app.di.appModule
import ru.cyvovik.launcher.network.client.dataModule
import ru.cyvovik.launcher.core.data.platform.storage.appDataDir
import ru.cyvovik.launcher.network.model.Pingable
import ru.cyvovik.launcher.network.model.SettingsRepository
import ru.cyvovik.launcher.core.data.repository.WindowController
import ru.cyvovik.launcher.generated.resources.Res
import ru.cyvovik.launcher.generated.resources.app_icon
import ru.cyvovik.launcher.model.dto.AppVersionDto
import ru.cyvovik.launcher.model.flow.TransformingFlow
import ru.cyvovik.launcher.model.util.storage.DataDirectoryInitializer
import ru.cyvovik.launcher.ui.components.locals.LocalAppVersion
import ru.cyvovik.launcher.ui.components.window.WindowContent
import ru.cyvovik.launcher.ui.components.window.WindowFrame
import ru.cyvovik.launcher.ui.container.AppContainer
import ru.cyvovik.launcher.ui.theme.LauncherTheme
import kotlin.io.path.createFile
import kotlin.io.path.createParentDirectories
import kotlin.io.path.exists

fun main(args: Array<String>) {
    // The lock file is created together with its parent directories on first run, so that
    // FileOutputStream has an existing path to open.
    val path = appDataDir().resolve("launcher.lock")
    if (!path.exists()) {
        path.createParentDirectories()
        path.createFile()
    }
    // Another launcher instance already holds the lock
    val lock = FileOutputStream(path.toFile()).channel.tryLock() ?: return
    // The lock stays held while this block runs, and the block includes the blocking application
    // call below.
    lock.use {
        // The splash screen is created before any setup work, so it covers all of runBlocking. It
        // is nullable so the window's effect can hide it once and then drop the reference.
        var splashScreen: SplashScreen? = SplashScreen()

        // Opens the Compose application with one centered, non-resizable window sized 1920 by 1080
        // through Dimens.dp. Its visibility follows WindowController, and it provides the version
        // to content through LocalAppVersion.
        val newWindow: (LifecycleRegistry, Koin, String, @Composable () -> Unit) -> Unit =
            { lifecycle, container, version, content ->
                application {
                    val windowState = rememberWindowState(
                        position = WindowPosition.Aligned(Alignment.Center),
                        width = Dimens.dp(1920),
                        height = Dimens.dp(1080),
                    )
                    // remember makes the Koin lookup happen once rather than on every
                    // recomposition.
                    val windowController = remember { container.get<WindowController>() }
                    val visible by windowController.visible.collectAsState()
                    // Connects the Decompose lifecycle to the window state, so the components see
                    // the window's state changes as lifecycle events.
                    LifecycleController(lifecycle, windowState)
                    val icon = painterResource(Res.drawable.app_icon)
                    WindowFrame(
                        onCloseRequest = ::exitApplication,
                        state = windowState,
                        visible = visible,
                        title = "RustMe",
                        icon = icon,
                        resizable = false,
                    ) {
                        WindowContent(this, Modifier.fillMaxSize())
                        CompositionLocalProvider(LocalAppVersion provides version) {
                            content()
                        }
                        // Hide the splash screen once the main window is shown
                        LaunchedEffect(Unit) {
                            splashScreen?.isVisible = false
                            splashScreen = null
                        }
                    }
                }
            }

        // The main thread is blocked here until setup finishes and the application call inside
        // returns.
        runBlocking {
            DataDirectoryInitializer(appDataDir()).initialize()
            installExceptionHandler()

            val configureKoin: KoinApplication.() -> Unit = {
                slf4jLogger()
                modules(appModule, dataModule)
            }
            // When Koin is already running, the modules are loaded into the existing application,
            // because calling startKoin a second time throws.
            val koinApplication = GlobalContext.getKoinApplicationOrNull()
            if (koinApplication != null) {
                koinApplication.configureKoin()
            } else {
                startKoin(configureKoin)
            }

            val container = KoinPlatform.getKoin()
            val store = container.get<SettingsRepository>()
            val config = store.getSettings()
            // The value passed as the theme follows only the language field of the settings flow.
            val theme = TransformingFlow(config) { it.language }
            val version = container.get<AppVersionDto>().version

            // The client ping finishes before the window exists, so RootComponent receives its
            // client info when it is constructed.
            val initialData = loadClientInfo(container)
            val clientInfo = initialData.clientInfo
            val lifecycle = LifecycleRegistry()
            // The component is built on the Main dispatcher with the same lifecycle that the
            // window later drives through LifecycleController.
            val rootComponent = withContext(Dispatchers.Main) {
                RootComponent(DefaultComponentContext(lifecycle), clientInfo)
            }

            newWindow(lifecycle, container, version) {
                // Every Coil image request in this composition uses the loader built by
                // newImageLoader.
                setSingletonImageLoaderFactory { context -> newImageLoader(context) }
                AppContainer {
                    val currentTheme by theme.collectAsState()
                    val scope = rememberCoroutineScope()
                    // setLanguage suspends, so it runs in a scope tied to this composition.
                    LauncherTheme(currentTheme, { selected -> scope.launch { store.setLanguage(selected) } }) {
                        RootContent(rootComponent)
                    }
                }
            }
        }
    }
}

/**
 * Replaces the JVM default handler, so an uncaught exception on any thread is logged as an error
 * through the log4j root logger.
 */
fun installExceptionHandler() {
    val logger = org.apache.log4j.Logger.getRootLogger()
    Thread.setDefaultUncaughtExceptionHandler { _, exception -> logger.error("Uncaught exception", exception) }
}

/**
 * The memory cache is capped at 10% of the memory that Coil computes as available for this
 * context.
 */
private fun createMemoryCache(context: PlatformContext) = MemoryCache.Builder().maxSizePercent(context, 0.1).build()

/**
 * The disk cache sits in the relative directory image_cache, which resolves against the working
 * directory rather than appDataDir. It is capped at 67108864 bytes, which is 64 × 1024 × 1024, or
 * 64 MiB.
 */
private fun createDiskCache() = DiskCache.Builder().directory("image_cache".toPath()).maxSizeBytes(67108864L).build()

/**
 * Reads the settings value once. With an auth token, clientInfo is the result of ping; without
 * one, it is null. The async call is awaited straight away, so nothing else runs alongside it.
 */
internal suspend fun loadClientInfo(container: Koin): InitialData = coroutineScope {
    val settings = container.get<SettingsRepository>().getSettings()
    val clientStore = container.get<Pingable>()
    val job = async {
        // Without a saved session there is nobody to ask about.
        settings.value.authToken?.let { clientStore.ping() }
    }
    val data = job.await()

    InitialData(
        clientInfo = data
    )
}

/**
 * Both caches are passed as factories, so they are built only when the loader first needs them.
 * DebugLogger logs the loader's activity.
 */
fun newImageLoader(context: PlatformContext): ImageLoader =
    ImageLoader.Builder(context)
        .memoryCache { createMemoryCache(context) }
        .diskCache(::createDiskCache)
        .crossfade(true)
        .logger(DebugLogger())
        .build()
