package ru.cyvovik.launcher.app

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.FrameWindowScope
import kotlin.jvm.internal.Ref
import ru.cyvovik.launcher.app.components.splash.SplashScreen
import ru.cyvovik.launcher.ui.components.window.WindowContent

/**
 * Тело самого окна лаунчера: оформление окна, корневой экран
 * и скрытие splash-окна при открытии основного окна.
 */
internal fun WindowBody(
    content: @Composable () -> Unit,
    splashRef: Ref.ObjectRef<SplashScreen?>
): @Composable FrameWindowScope.() -> Unit = {
    WindowContent(this, Modifier.fillMaxSize())

    content()

    // Скрываем splash при первой же композиции — когда Compose-окно уже есть.
    LaunchedEffect(Unit) {
        // The safe call makes this a no-op when the splash was never set or was already cleared.
        splashRef.element?.isVisible = false
        // Clearing the reference means a repeated effect run finds null and does nothing.
        splashRef.element = null
    }
}
