/*
 * Draws the download screen. ProgressScreen collects the component's state and hands each snapshot
 * to Content, which draws a background image with a toolbar, a title, a percent label above a bar,
 * and a row holding download statistics and launch logs. Content computes the progress fraction
 * once and passes it to PercentLabel, which uses it for both the label position and the bar fill.
 * StatsBar receives the raw byte counts and log lines unchanged.
 */
package ru.cyvovik.launcher.download

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.IntOffset
import ru.cyvovik.launcher.app.components.root.Dimens
import ru.cyvovik.launcher.download.progress.DownloadProgress
import ru.cyvovik.launcher.download.progress.LaunchLogScreen
import ru.cyvovik.launcher.generated.resources.Res
import ru.cyvovik.launcher.generated.resources.download_background
import ru.cyvovik.launcher.generated.resources.download_title
import ru.cyvovik.launcher.ui.components.composables.Toolbar
import ru.cyvovik.launcher.ui.components.image.Image
import ru.cyvovik.launcher.ui.util.localizedString
import kotlin.math.roundToInt

@Composable
fun ProgressScreen(
    component: DownloadComponent,
    modifier: Modifier = Modifier,
) {
    // Delegating to collectAsState makes each new state value trigger recomposition, so Content
    // always draws the latest snapshot.
    val state by component.state.collectAsState()

    Content(
        state = state,
        onEvent = component::onEvent,
        modifier = modifier,
    )
}

/**
 * Example of the truncated ratio: 1,234,567 of 2,000,000 bytes gives 0.6172835, times 10000 is
 * 6172.835, toInt gives 6172, and dividing back gives 0.6172.
 */
@Composable
fun Content(
    state: LaunchGameRoutes.State,
    onEvent: (LaunchGameRoutes.LaunchScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Ratio truncated to four decimal places
    val progress = (state.downloadedSizeBytes.toFloat() / state.totalSizeBytes * 10000f).toInt() / 10000f
    Image(
        modifier,
        Res.drawable.download_background,
        { Toolbar() },
    ) {
        Column(
            modifier = Modifier.padding(
                start = Dimens.dp(309),
                top = Dimens.dp(169),
                end = Dimens.dp(233),
            ),
        ) {
            Text(
                text = localizedString(Res.string.download_title),
                style = MaterialTheme.typography.displayLarge,
                color = MaterialTheme.colorScheme.background,
            )
            // The same truncated fraction sets both the label text and how much of the bar is
            // filled below it.
            PercentLabel(progress, Modifier.padding(top = Dimens.dp(43)))
            StatsBar(
                state.speedBytesPerSecond,
                state.downloadedSizeBytes,
                state.totalSizeBytes,
                state.logs,
                Modifier.padding(top = Dimens.dp(64)),
            )
        }
    }
}

@Composable
private fun PercentLabel(
    progress: Float,
    modifier: Modifier = Modifier,
) {
    // The label rounds rather than truncates, so 0.6172 becomes 61.72 and then shows as 62%.
    val percentLabel = "${(progress * 100f).roundToInt()}%"
    // The label is measured before layout so that its width in dp is known when computing the
    // centring offset below. A cache size of one fits, since only this one string is measured.
    val textMeasurer = rememberTextMeasurer(1)
    val textStyle = MaterialTheme.typography.headlineMedium
    val textLayoutResult = textMeasurer.measure(percentLabel, textStyle)
    val textWidth = with(LocalDensity.current) { textLayoutResult.size.width.toDp() }

    // BoxWithConstraints supplies maxWidth. For example, with maxWidth 1000dp, progress 0.5 and a
    // 60dp label, the offset is 500 − 30 = 470dp.
    BoxWithConstraints(modifier = modifier) {
        // Centres the label over the current progress point, never past the left edge
        val offsetX = (maxWidth * progress - textWidth / 2f).coerceAtLeast(Dimens.dp(0))
        Column {
            Text(
                text = percentLabel,
                color = MaterialTheme.colorScheme.background,
                modifier = Modifier.offset { IntOffset(offsetX.roundToPx(), 0) },
                style = textStyle,
            )
            // The track is 10dp high, sits 8dp below the label, spans the full width and uses the
            // theme background colour.
            Box(
                modifier = Modifier
                    .padding(top = Dimens.dp(8))
                    .height(Dimens.dp(10))
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.background),
            ) {
                // The gray fill takes the fraction progress of the track width, so 0.25 fills a
                // quarter of it.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(progress)
                        .background(Color.Gray),
                )
            }
        }
    }
}

@Composable
private fun StatsBar(
    speedBytesPerSecond: Long,
    downloadedSizeBytes: Long,
    totalSizeBytes: Long,
    logs: List<String>,
    modifier: Modifier = Modifier,
) {
    // SpaceEvenly spreads the free width equally around the two panels inside a row of fixed
    // scaled height.
    Row(
        horizontalArrangement = Arrangement.SpaceEvenly,
        modifier = modifier.fillMaxWidth().height(Dimens.dp(541)),
    ) {
        DownloadProgress(
            speedBytesPerSecond,
            downloadedSizeBytes,
            totalSizeBytes,
        )

        LaunchLogScreen(
            logs,
        )
    }
}
