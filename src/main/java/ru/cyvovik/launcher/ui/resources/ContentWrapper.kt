package ru.cyvovik.launcher.ui.resources

import androidx.compose.runtime.Composable

/**
 * Wraps content into a separate composable lambda.
 */
internal fun ContentWrapper(content: @Composable () -> Unit): @Composable () -> Unit = { content() }
