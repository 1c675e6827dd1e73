/*
 * Collects the root component's state and gives its child stack to Decompose Children. Children
 * fades between screens with an alpha transition and draws each one through ChildRenderer. Also
 * derives a player UUID from a name.
 */
package ru.cyvovik.launcher.app.components.root

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import java.util.UUID
import kotlin.text.Charsets
import ru.cyvovik.launcher.ui.components.animation.AlphaTransition

/**
 * Builds a name-based (MD5) UUID from "OfflinePlayer:" plus the name in UTF-8. The same name
 * always gives the same UUID, and names that differ in case give different ones.
 */
fun offlinePlayerUuid(name: String): UUID =
    UUID.nameUUIDFromBytes("OfflinePlayer:$name".toByteArray(Charsets.UTF_8))

@Composable
fun RootContent(component: RootComponent, modifier: Modifier = Modifier) {
    val state by component.state.collectAsState()

    StateContent(state, modifier)
}

@Composable
private fun StateContent(state: RootState.State, modifier: Modifier = Modifier) {
    Box(
        modifier =
            modifier
    ) {
        // Children observes the stack Value itself, so this state object stays the same while
        // screens are pushed and popped.
        Children(
            stack = state.childStack,
            animation = stackAnimation(AlphaTransition.alphaTransition()),
            content = {
                ChildRenderer.content(
                    it
                )
            }
        )
    }
}
