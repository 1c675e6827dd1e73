package ru.cyvovik.launcher.ui.container

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The window's content area: the screens fill all of it. */
@Composable
fun AppContainer(content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize()) { content() }
}
