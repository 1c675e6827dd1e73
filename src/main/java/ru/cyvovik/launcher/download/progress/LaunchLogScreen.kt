/*
 * Shows launch log lines as a scrolling list drawn over a background image. The caller passes the
 * whole list on every update. The effect is keyed on that list, so it restarts whenever a list
 * unequal to the previous one arrives, and the view jumps to the last line.
 */
package ru.cyvovik.launcher.download.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import org.jetbrains.compose.resources.painterResource
import ru.cyvovik.launcher.app.components.root.Dimens
import ru.cyvovik.launcher.generated.resources.Res
import ru.cyvovik.launcher.generated.resources.logs_background
import ru.cyvovik.launcher.ui.components.image.LauncherImage

@Composable
fun LaunchLogScreen(logs: List<String>, modifier: Modifier = Modifier) {
    val listState = rememberLazyListState()

    // Keeps the newest log line in view whenever the list changes.
    LaunchedEffect(logs) {
        // The guard is needed because lastIndex is -1 for an empty list, which is not a valid
        // scroll target.
        if (logs.isNotEmpty()) {
            listState.scrollToItem(logs.lastIndex)
        }
    }

    Box(
        modifier = modifier
            .height(Dimens.dp(1065))
            .fillMaxWidth()
    ) {
        // The image is drawn first so the list is painted on top of it, and the null content
        // description marks it as decorative.
        LauncherImage(
            painterResource(Res.drawable.logs_background),
            null,
            Modifier.fillMaxSize()
        )
        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(
                start = Dimens.dp(50),
                top = Dimens.dp(50),
                bottom = Dimens.dp(20)
            ),
            verticalArrangement = Arrangement.spacedBy(Dimens.dp(15))
        ) {
            items(logs) { message ->
                Text(
                    text = message,
                    style = MaterialTheme.typography.headlineMedium,
                )
            }

        }
    }

}
