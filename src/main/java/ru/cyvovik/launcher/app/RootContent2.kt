package ru.cyvovik.launcher.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.window.ApplicationScope
import androidx.compose.ui.window.WindowPosition
import androidx.compose.ui.window.rememberWindowState
import com.arkivanov.decompose.extensions.compose.lifecycle.LifecycleController
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import composeapp.launcher.app.generated.resources.Res
import composeapp.launcher.app.generated.resources.icon
import kotlin.jvm.internal.Ref
import org.jetbrains.compose.resources.painterResource
import org.koin.core.Koin
import ru.cyvovik.launcher.app.components.root.scaledDp
import ru.cyvovik.launcher.app.components.a.SplashWindow
import ru.cyvovik.launcher.shared.ui.viewmodel.LauncherViewModel
import ru.cyvovik.launcher.ui.components.window.AppWindow

/** Базовое разрешение для вычисления размера окна. */
private const val BASE_WIDTH = 1920
/**
 * Keep this paired with BASE_WIDTH: 1920 by 1080 is a 16:9 ratio, so changing only one distorts
 * the window shape. The window is created non-resizable, so the user cannot correct a wrong size.
 */
private const val BASE_HEIGHT = 1080

/**
 * Содержимое приложения: окно лаунчера через [AppWindow], связанное с жизненным циклом,
 * с выходом из приложения при закрытии и корневым экраном внутри.
 */
internal fun RootContent2(
    lifecycle: LifecycleRegistry,
    koinHolder: Koin,
    content: @Composable () -> Unit,
    splashRef: Ref.ObjectRef<SplashWindow?>,
): @Composable ApplicationScope.() -> Unit = {
    // Состояние окна запуска: позиция — по центру экрана, размер масштабируется от базового разрешения.
    val launcherStartWindowState = rememberWindowState(
        position = WindowPosition(Alignment.Center),
        width = scaledDp(BASE_WIDTH),
        height = scaledDp(BASE_HEIGHT)
    )

    // Инициализация ViewModel лаунчера через Koin.
    val launcherViewModel = remember { koinHolder.get<LauncherViewModel>() }

    // Подписка на состояние лаунчера для повторной композиции при изменении.
    val launcherState = launcherViewModel.iconified.collectAsState()

    LifecycleController(lifecycle, launcherStartWindowState)

    val iconified = launcherState.value

    val icon = painterResource(Res.drawable.icon)

    AppWindow(
        ::exitApplication,
        launcherStartWindowState,
        iconified,
        "RustMe",
        icon,
        resizable = false,
        content = WindowBody(content, splashRef),
    )
}
