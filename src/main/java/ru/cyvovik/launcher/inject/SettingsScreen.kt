/*
 * Renders the settings screen and turns user input into intents for the settings component. The
 * component's state flow is collected and split into a background, a navigate-up button and a
 * content area. The content area holds a logout button, three toggles and a memory slider. Every
 * edit copies the current GameSettingsDto with one field changed and sends it as UpdateSettings.
 * The controls read their values only from incoming state. The memory slider picks a step size
 * from the installed memory, rounds its range up to whole steps, and maps the thumb's horizontal
 * position linearly to a byte count.
 */
package ru.cyvovik.launcher.inject

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import org.jetbrains.compose.resources.painterResource
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import ru.cyvovik.launcher.app.components.root.Dimens
import ru.cyvovik.launcher.generated.resources.Res
import ru.cyvovik.launcher.generated.resources.forge_subtitle
import ru.cyvovik.launcher.generated.resources.forge_title
import ru.cyvovik.launcher.generated.resources.memory_slider_track
import ru.cyvovik.launcher.generated.resources.memory_title
import ru.cyvovik.launcher.generated.resources.nashorn_subtitle
import ru.cyvovik.launcher.generated.resources.nashorn_title
import ru.cyvovik.launcher.generated.resources.optifine_subtitle
import ru.cyvovik.launcher.generated.resources.optifine_title
import ru.cyvovik.launcher.generated.resources.settings_background
import ru.cyvovik.launcher.generated.resources.settings_banner
import ru.cyvovik.launcher.generated.resources.settings_bottom
import ru.cyvovik.launcher.generated.resources.settings_logo
import ru.cyvovik.launcher.generated.resources.settings_title
import ru.cyvovik.launcher.model.dto.GameSettingsDto
import ru.cyvovik.launcher.ui.components.button.actionButton
import ru.cyvovik.launcher.ui.components.composables.ActionButton
import ru.cyvovik.launcher.ui.components.image.LauncherImage
import ru.cyvovik.launcher.ui.components.overlay.ScreenOverlay
import ru.cyvovik.launcher.ui.components.previews.showThreeSlots
import ru.cyvovik.launcher.ui.components.toggle.Toggle
import ru.cyvovik.launcher.ui.theme.color.BannerOverlay
import ru.cyvovik.launcher.ui.theme.color.PanelBackground
import ru.cyvovik.launcher.ui.theme.color.ThumbBorder
import ru.cyvovik.launcher.ui.resources.KeyframeInterpolator
import ru.cyvovik.launcher.ui.util.localizedString

// Horizontal inset of the memory slider track on both sides.
private val SliderEdgePadding = Dimens.dp(27)
private val ThumbSize = Dimens.dp(20)
/**
 * Track height is used only for vertical offsets: with dp(20) and dp(10), (20 - 10) / 2 = 5
 * centers the track on the thumb, and (20 + 10) / 2 = 15 puts the scale just under the track.
 */
private val TrackHeight = Dimens.dp(10)

@Composable
fun SettingsComponent.renderScreen(modifier: Modifier = Modifier) {
    // Recomposes whenever the component emits new state.
    val state by state.collectAsState()
    // Passing onEvent as the callback means renderBody depends only on state and a callback, not
    // on the component itself.
    renderBody(state = state, onIntent = this::onEvent, modifier = modifier)
}

@Composable
fun renderBody(
    state: SettingsContract.State,
    onIntent: (SettingsContract.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Arguments are, in order, the background, the modifier, a button that sends NavigateUp, and
    // the main content.
    showThreeSlots(
        { renderBackground() },
        modifier,
        { ActionButton({ onIntent(SettingsContract.Intent.NavigateUp) }) },
        { renderContent(state = state, onIntent = onIntent) },
    )
}

/**
 * Children of a Box are drawn in order, so each later image covers the earlier ones.
 */
@Composable
private fun renderBackground(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize()) {
        LauncherImage(
            painterResource(Res.drawable.settings_background),
            null,
            Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        Box(modifier = Modifier.fillMaxWidth().height(Dimens.dp(219)).background(BannerOverlay))
        // The banner starts 176 from the top while the tinted strip is 219 tall, so the two
        // overlap by 43.
        LauncherImage(
            painterResource(Res.drawable.settings_banner),
            null,
            Modifier.padding(top = Dimens.dp(176)),
            contentScale = ContentScale.FillWidth,
        )
        LauncherImage(
            painterResource(Res.drawable.settings_logo),
            null,
            Modifier.align(Alignment.TopEnd).padding(top = Dimens.dp(108), end = Dimens.dp(18)),
        )
        LauncherImage(
            painterResource(Res.drawable.settings_bottom),
            null,
            Modifier.align(Alignment.BottomCenter),
            contentScale = ContentScale.Crop,
        )
    }
}

@Composable
private fun renderContent(
    state: SettingsContract.State,
    onIntent: (SettingsContract.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        actionButton(
            { onIntent(SettingsContract.Intent.Logout) },
            Modifier.padding(start = Dimens.dp(309), top = Dimens.dp(71)),
        )
        // Each edit from the options is wrapped in an UpdateSettings intent.
        renderOptions(
            dto = state.gameSettings,
            memoryBytes = state.installedMemoryBytes,
            onChange = { onIntent(SettingsContract.Intent.UpdateSettings(it)) },
            modifier = Modifier.padding(start = Dimens.dp(159), top = Dimens.dp(347)),
        )
        // Declared last, so it is drawn above the logout button and the options.
        ScreenOverlay()
    }
}

@Composable
private fun renderOptions(
    dto: GameSettingsDto,
    memoryBytes: Long,
    onChange: (GameSettingsDto) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Text(
            text = localizedString(Res.string.settings_title),
            style = MaterialTheme.typography.displayLarge,
        )
        // Each toggle sends a copy of the whole dto with only its own flag changed, and reads
        // checked from dto, not from local state.
        renderCheckboxRow(
            checked = dto.isDebugEnabled,
            title = localizedString(Res.string.optifine_title),
            subtitle = localizedString(Res.string.optifine_subtitle),
            onChecked = { onChange(dto.copy(isDebugEnabled = it)) },
            modifier = Modifier.padding(top = Dimens.dp(40)),
        )
        renderCheckboxRow(
            checked = dto.isFullScreenEnabled,
            title = localizedString(Res.string.forge_title),
            subtitle = localizedString(Res.string.forge_subtitle),
            onChecked = { onChange(dto.copy(isFullScreenEnabled = it)) },
            modifier = Modifier.padding(top = Dimens.dp(40)),
        )
        renderCheckboxRow(
            checked = dto.isNashornEnabled,
            title = localizedString(Res.string.nashorn_title),
            subtitle = localizedString(Res.string.nashorn_subtitle),
            onChecked = { onChange(dto.copy(isNashornEnabled = it)) },
            modifier = Modifier.padding(top = Dimens.dp(40)),
        )
        // used is the saved maximum and total the installed memory, both in bytes. The slider's
        // new maximum goes through the same copy-and-send path.
        renderMemorySection(
            used = dto.maxMemoryBytes,
            total = memoryBytes,
            onChange = { onChange(dto.copy(maxMemoryBytes = it)) },
            modifier = Modifier.padding(top = Dimens.dp(62), end = Dimens.dp(70)),
        )
    }
}

@Composable
private fun renderCheckboxRow(
    checked: Boolean,
    title: String,
    subtitle: String,
    onChecked: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier) {
        Toggle.Switch(checked, onChecked)
        Column(modifier = Modifier.padding(start = Dimens.dp(24))) {
            Text(
                text = title,
                style = MaterialTheme.typography.displaySmall,
            )
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = Dimens.dp(10)),
                style = MaterialTheme.typography.headlineMedium,
            )
        }
    }
}

@Composable
private fun renderMemorySection(
    used: Long,
    total: Long,
    onChange: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(PanelBackground, RoundedCornerShape(Dimens.dp(5)))
            .padding(start = Dimens.dp(42), end = Dimens.dp(40)),
    ) {
        // Kotlin's uppercase() ignores the locale, so the title is uppercased the same way
        // everywhere.
        Text(
            text = localizedString(Res.string.memory_title).uppercase(),
            modifier = Modifier.padding(top = Dimens.dp(18)),
            color = Color.DarkGray,
            style = MaterialTheme.typography.headlineMedium,
        )
        renderMemorySlider(
            used = used,
            total = total,
            onChange = onChange,
            modifier = Modifier.padding(top = Dimens.dp(10), bottom = Dimens.dp(17)),
        )
    }
}

@Composable
private fun renderMemorySlider(
    used: Long,
    total: Long,
    onChange: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Example: 6000 MB installed falls in the up-to-8192 MB band, so one step is 512 MB.
    val bucket = total.bucket()
    // Continuing the example, 6000 / 512 ≈ 11.7 rounds up to 12 steps. The range becomes 6144 MB,
    // so the last tick sits slightly past the installed memory.
    val steps = ceil(total.toDouble() / bucket).toInt()
    // The slider range is the total rounded up to a whole number of steps.
    val roundedTotal = steps * bucket
    BoxWithConstraints(modifier = modifier) {
        // The scale and the thumb both use this one width, so tick positions and thumb positions
        // line up.
        val width = maxWidth
        LauncherImage(
            painterResource(Res.drawable.memory_slider_track),
            null,
            Modifier.fillMaxWidth().padding(top = (ThumbSize - TrackHeight) / 2),
            contentScale = ContentScale.Crop,
        )
        renderMemoryScale(
            bucket = bucket,
            steps = steps,
            width = width,
            modifier = Modifier.padding(top = (ThumbSize + TrackHeight) / 2),
        )
        // The thumb maps to roundedTotal rather than total, so its right end matches the last
        // tick.
        renderMemoryThumb(used = used, total = roundedTotal, width = width, onChange = onChange)
    }
}

/**
 * Draggable thumb; its position between the edge insets maps linearly to 0..[total].
 */
@Composable
private fun renderMemoryThumb(
    used: Long,
    total: Long,
    width: Dp,
    onChange: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    val insetPx = with(density) { SliderEdgePadding.toPx() }
    val thumbSizePx = with(density) { ThumbSize.toPx() }
    // Drag math runs in pixels, so the inset, thumb size and width are converted with the current
    // density.
    val widthPx = with(density) { width.toPx() }
    // The position is computed again whenever used, total or width changes, so a value loaded or
    // a width measured later moves the thumb too; dragging moves it in between.
    var thumbOffset by remember(used, total, width) {
        // Start position is the inset plus the used share of the inner width. Example at density 1
        // and width 400: the inner width is 346, and 3 GB of 6 GB gives 27 + 173 = 200, the
        // track's middle.
        mutableFloatStateOf(
            with(density) {
                (SliderEdgePadding + (width - SliderEdgePadding * 2) * (used.toFloat() / total)).toPx()
            }
        )
    }
    // Subtracting half the thumb size centers the thumb on thumbOffset instead of putting its left
    // edge there.
    Box(
        modifier = modifier
            .offset { IntOffset((thumbOffset - thumbSizePx / 2f).roundToInt(), 0) }
            .size(ThumbSize)
            .pointerHoverIcon(PointerIcon.Hand)
            .draggable(
                state = rememberDraggableState { delta ->
                    val newOffset = (thumbOffset + delta).coerceIn(insetPx, widthPx - insetPx)
                    // The offset was clamped to the insets just above, so the center stays on the
                    // track and the fraction below stays within 0..1.
                    thumbOffset = newOffset
                    // Inverse of the start-position formula: at 200 in the example above, (200 -
                    // 27) / 346 = 0.5. Half of total is sent, rounded to a whole byte, on every
                    // drag event.
                    onChange((total * ((newOffset - insetPx) / (widthPx - insetPx * 2f))).roundToLong())
                },
                orientation = Orientation.Horizontal,
            )
            .background(MaterialTheme.colorScheme.background, CircleShape)
            .border(Dimens.dp(3), ThumbBorder, CircleShape),
    )
}

/**
 * Tick marks with gigabyte labels, one per step of the slider.
 */
@Composable
private fun renderMemoryScale(
    bucket: Long,
    steps: Int,
    width: Dp,
    modifier: Modifier = Modifier,
) {
    // The "#.#" pattern keeps at most one fraction digit and drops a trailing zero, so 6 GB prints
    // as "6" and 0.5 GB as "0.5".
    val format = remember {
        val symbols = DecimalFormatSymbols()
        // A fixed dot separator keeps labels identical across locales, since the symbols otherwise
        // come from the default locale.
        symbols.decimalSeparator = '.'
        DecimalFormat("#.#", symbols)
    }
    val gradient = remember {
        KeyframeInterpolator(
            listOf(
                0f to Color(0xFF3C0700),
                0.4219f to Color(0xFF7B362D),
                0.526f to Color(0xFF873126),
                0.7552f to Color(0xFFC51700),
                1f to Color(0xFFFF1E00),
            )
        )
    }
    // Inner track width split evenly between steps: 346 wide with 12 steps gives about 28.8 per
    // step.
    val stepWidth = (width - SliderEdgePadding * 2) / steps
    // The cache holds one measurement per label, since there are steps + 1 labels.
    val textMeasurer = rememberTextMeasurer(cacheSize = steps + 1)
    val labelStyle = MaterialTheme.typography.headlineMedium.copy(color = Color.DarkGray)
    Box(modifier = modifier) {
        // The inclusive range draws steps + 1 ticks, from 0 at the left inset to the rounded total
        // at the right inset.
        for (step in 0..steps) {
            // The fraction goes from 0 at the first tick to 1 at the last, so the ticks shade
            // through the gradient from left to right.
            val tickColor = gradient.interpolate(step.toFloat() / steps)
            val tickX = stepWidth * step + SliderEdgePadding
            // Bytes become gigabytes by dividing by 1048576 and then by 1024. With 512 MB steps,
            // step 3 gives 1.5 → "1.5G" and step 12 gives 6 → "6G".
            val label = format.format((bucket * step).toDouble() / 1048576 / 1024) + "G"
            val labelSize = textMeasurer.measure(label, labelStyle).size
            val labelWidth = with(LocalDensity.current) { labelSize.width.toDp() }
            // The tick is 2 wide and starts 1 left of tickX, so it is centered on tickX.
            Box(
                modifier = Modifier
                    .padding(start = tickX - Dimens.dp(1))
                    .size(Dimens.dp(2), Dimens.dp(8))
                    .background(tickColor),
            )
            // Shifting the label left by half its measured width centers it under its tick, 16
            // below the scale's top.
            Text(
                text = label,
                modifier = Modifier.padding(start = tickX - labelWidth / 2, top = Dimens.dp(16)),
                style = labelStyle,
            )
        }
    }
}

// Scale step in bytes, chosen by the total size in megabytes.
private fun Long.bucket(): Long {
    // Integer division truncates, so anything under a full megabyte is dropped before the bands
    // are compared.
    val megabytes = this / 1048576L
    // Band limits are inclusive. For example, exactly 16384 MB still uses 1024 MB steps and yields
    // 16 steps, while 16385 MB switches to 2048 MB steps.
    val stepMegabytes = when {
        megabytes <= 1024L -> 128
        megabytes <= 2048L -> 256
        megabytes <= 8192L -> 512
        megabytes <= 16384L -> 1024
        else -> 2048
    }
    // stepMegabytes is an Int; multiplying by a Long makes the byte result a Long, so large steps
    // do not overflow.
    return stepMegabytes * 1048576L
}
