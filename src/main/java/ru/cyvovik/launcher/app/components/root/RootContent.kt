/*
 * Maps each created child of the root stack to its screen's composable, passing along the
 * component that the matched variant wraps.
 */
package ru.cyvovik.launcher.app.components.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import ru.cyvovik.launcher.feature.screens.fifth.FifthContent
import ru.cyvovik.launcher.feature.screens.first.FirstContent
import ru.cyvovik.launcher.feature.screens.fourth.FourthContent
import ru.cyvovik.launcher.feature.screens.second.SecondContent
import ru.cyvovik.launcher.feature.screens.seventh.SeventhContent
import ru.cyvovik.launcher.feature.screens.sixth.SixthContent
import ru.cyvovik.launcher.feature.screens.third.ThirdContent

/**
 * The when has no else and names every RootChild variant, so a new variant fails to compile here
 * until its screen is added. Branch order does not matter, since each instance matches exactly one
 * variant.
 */
object RootContent {
    // Renders the screen that belongs to the active child of the root stack.
    val content: @Composable (Child.Created<Any, RootChild>) -> Unit = { createdChild ->
        when (val child = createdChild.instance) {
            is RootChild.FirstChild -> FirstContent(child.component)
            is RootChild.ThirdChild -> ThirdContent(child.component)
            is RootChild.FifthChild -> FifthContent(child.component)
            is RootChild.FourthChild -> FourthContent(child.component)
            is RootChild.SecondChild -> SecondContent(child.component)
            is RootChild.SixthChild -> SixthContent(child.component)
            is RootChild.SeventhChild -> SeventhContent(child.component)
        }
    }
}
