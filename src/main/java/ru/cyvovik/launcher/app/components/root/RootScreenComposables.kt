/*
 * Draws the root screen by collecting the component's state and passing its child stack to
 * Decompose's Children with a fade animation. The file also holds a name-based UUID helper and
 * Int-to-Dp/Sp scaling.
 */
package ru.cyvovik.launcher.app.components.root

import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.cyvovik.launcher.ui.components.animation.fade
import java.util.UUID

@Composable
fun RootScreen(component: RootComponent, modifier: Modifier = Modifier) {
    val state by component.state.collectAsState()
    // The cast throws if the state is any RootStateSource other than RootStates.State.
    val stack = (state as RootStates.State).childStack

    Children(
        stack = stack,
        modifier = modifier,
        animation = stackAnimation(fade(tween(), 0f)),
        content = RootContent.content
    )
}

// Name-based UUID built from "OfflinePlayer:<name>".
fun offlineUuid(name: String): UUID = UUID.nameUUIDFromBytes("OfflinePlayer:$name".toByteArray(Charsets.UTF_8))

/**
 * Scales by two thirds, so 30 becomes 20 dp, and toScaledSp uses the same factor.
 */
val Int.toScaledDp: Dp get() = Dp(this * 0.6666667f)

val Int.toScaledSp: TextUnit get() = (this * 0.6666667f).sp
