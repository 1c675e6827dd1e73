/*
 * Draws the launcher root: the animated navigation stack, with a blocking download overlay on top
 * whenever the state carries installer progress. RootComposable collects the component's state and
 * hands each snapshot to ContentWithProgress, which renders the stack through RootContent.content
 * and then adds ProgressIndicator. Small helpers scale design sizes to two thirds and derive
 * offline player UUIDs.
 */
package ru.cyvovik.launcher.app.components.root

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import java.util.UUID
import kotlin.text.Charsets
import ru.cyvovik.launcher.generated.resources.Res
import ru.cyvovik.launcher.generated.resources.title_downloading_description
import ru.cyvovik.launcher.generated.resources.title_downloading_title
import ru.cyvovik.launcher.ui.components.animation.screenAnimator
import ru.cyvovik.launcher.ui.resources.stringResource

// Same derivation as offline-mode player UUIDs: name-based UUID of "OfflinePlayer:<name>"
fun offlinePlayerUuid(name: String): UUID {
    // The fixed prefix makes the result depend on the name alone, so the same name always yields
    // the same UUID.
    val input = "OfflinePlayer:$name"
    val data = input.toByteArray(Charsets.UTF_8)
    // nameUUIDFromBytes hashes the UTF-8 bytes with MD5 and returns a version 3 UUID, so any
    // change in spelling or letter case changes the result.
    return UUID.nameUUIDFromBytes(data)
}

// Scales a design size down to two thirds
fun toDp(value: Int): Dp = (value * (2 / 3f)).dp

/**
 * Uses the same two-thirds scaling for text, so toSp(24) gives 16.sp.
 */
fun toSp(value: Int): TextUnit = (value * (2 / 3f)).sp

@Composable
fun RootComposable(component: RootComponent, modifier: Modifier = Modifier) {
    // The delegated state is read again on each emission, so a new progress value recomposes the
    // overlay.
    val state by component.state.collectAsState()

    ContentWithProgress(state, modifier)
}

@Composable
private fun ContentWithProgress(state: RootContract.State, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
    ) {
        // Children comes first in the Box, so the overlay drawn after it sits on top of the
        // screens.
        Children(
            stack = state.childStack,
            animation = stackAnimation(screenAnimator()),
            content = RootContent.content
        )

        if (state.installerDownloadProgress != null) {
            ProgressIndicator(state.installerDownloadProgress)
        }
    }
}

@Composable
private fun ProgressIndicator(progress: Float, modifier: Modifier = Modifier) {
    // The dark layer fills the whole Box and has no input handler. The input-catching child below
    // starts 48.dp lower, so taps in the top strip are not swallowed.
    Box(
        modifier = modifier.fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center
    ) {
        // Swallows pointer events so the screen underneath cannot be used while downloading
        Box(
            modifier = Modifier.padding(top = 48.dp)
                .fillMaxSize()
                .pointerInput(Unit) {}
        )

        // The card takes 30% of the overlay width, and its toDp(24) padding becomes 16.dp.
        Card(
            modifier = Modifier.fillMaxWidth(0.3f),
            colors = CardDefaults.cardColors(containerColor = Color.DarkGray)
        ) {
            Column(
                modifier = Modifier.padding(toDp(24))
            ) {
                Text(
                    text = stringResource(Res.string.title_downloading_title),
                    style = MaterialTheme.typography.displayMedium
                )
                Text(
                    modifier = Modifier.padding(top = toDp(16)),
                    text = stringResource(Res.string.title_downloading_description),
                    style = MaterialTheme.typography.headlineMedium
                )

                Box(
                    modifier = Modifier.padding(top = toDp(24))
                        .height(toDp(10))
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.secondaryContainer)
                ) {
                    // progress sets the width fraction of the track, so 0.25 fills a quarter of it
                    // and values are expected in 0..1.
                    Box(
                        modifier = Modifier.fillMaxHeight()
                            .fillMaxWidth(progress)
                            .background(Color.Gray)
                    )
                }
            }
        }
    }
}
