/*
 * Renders the profile-selection screen: a greeting with the user's alias and balance, a carousel
 * of profile cards, paging controls, and a settings action with a log-out button beside it.
 * ProfilesListScreen collects the component's state flow and hands it to ProfilesContent, which
 * passes the background, the action slot and the body to showContent. Inside the body, a saveable
 * selected index drives the card scaling, the arrow visibility and the scroll position. That index
 * changes only through setSelectedItem. User actions leave the screen only as
 * LauncherContract.Intent values passed to onEvent: Launch, OpenSettings and Logout.
 */
package ru.cyvovik.launcher.di.provider

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.cyvovik.launcher.generated.resources.Res
import ru.cyvovik.launcher.generated.resources.aliasPrefix
import ru.cyvovik.launcher.generated.resources.clientGreeting
import ru.cyvovik.launcher.generated.resources.defaultClientAlias
import ru.cyvovik.launcher.generated.resources.deleteIcon
import ru.cyvovik.launcher.generated.resources.nextIcon
import ru.cyvovik.launcher.generated.resources.previousIcon
import ru.cyvovik.launcher.generated.resources.profileCountForm1
import ru.cyvovik.launcher.generated.resources.profileCountForm2
import ru.cyvovik.launcher.generated.resources.profileCountForm5
import ru.cyvovik.launcher.generated.resources.profileCountIcon
import ru.cyvovik.launcher.generated.resources.profileCountTitle
import ru.cyvovik.launcher.generated.resources.profilesBackground
import ru.cyvovik.launcher.generated.resources.selectProfileButton
import org.jetbrains.compose.resources.painterResource
import ru.cyvovik.launcher.app.components.root.Dimens
import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.ui.components.button.labeledButton
import ru.cyvovik.launcher.ui.components.composables.ActionButton
import ru.cyvovik.launcher.ui.components.composables.IconButton
import ru.cyvovik.launcher.ui.components.image.LauncherImage
import ru.cyvovik.launcher.ui.components.previews.showContent
import ru.cyvovik.launcher.ui.components.profile.Header
import ru.cyvovik.launcher.ui.enummaps.clickableWithoutRipple
import ru.cyvovik.launcher.ui.util.localizedFormat
import ru.cyvovik.launcher.ui.util.localizedPlural
import ru.cyvovik.launcher.ui.util.localizedString
import ru.cyvovik.launcher.ui.util.styledText

/**
 * Fixed width of every card. ProfilesListContent also uses half of it as the scroll offset that
 * centres a card.
 */
private val itemWidth = Dimens.dp(373)

@Composable
fun ProfilesListScreen(
    component: LauncherComponent,
    modifier: Modifier = Modifier
) {
    // collectAsState makes the screen recompose with each new state the component emits.
    val state by component.state.collectAsState()
    ProfilesContent(
        viewState = state,
        onEvent = component::onEvent,
        modifier = modifier
    )
}

@Composable
fun ProfilesContent(
    viewState: LauncherContract.State,
    onEvent: (LauncherContract.Intent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The positional arguments are the background drawable, the action slot lambda and the body
    // slot lambda, in that order.
    showContent(
        modifier,
        Res.drawable.profilesBackground,
        { SettingsAction(onEvent) },
        { ProfilesContentBody(viewState, onEvent) }
    )
}

@Composable
private fun ProfilesContentBody(
    viewState: LauncherContract.State,
    onEvent: (LauncherContract.Intent) -> Unit
) {
    // The greeting is positioned by fixed paddings. It shows only when the nested view state is
    // Content.
    ProfilesAnimatedContent(
        viewState.state,
        Modifier.padding(start = Dimens.dp(331), top = Dimens.dp(73))
    )
    // isEnabled is the inverse of loading, so while loading the select button is put into its
    // loading state. Choosing a profile becomes a Launch intent.
    ProfilesList(
        profiles = viewState.profiles,
        isEnabled = !viewState.loading,
        onProfileSelect = { emitProfileSelected(onEvent, it) },
        modifier = Modifier.padding(
            start = Dimens.dp(238),
            top = Dimens.dp(310),
            end = Dimens.dp(241)
        )
    )
}

// Animated content helper
@Composable
private fun ProfilesAnimatedContent(viewState: ViewState, modifier: Modifier = Modifier) {
    // Any state other than Content renders nothing, so AnimatedContent transitions to an empty
    // slot.
    AnimatedContent(targetState = viewState, modifier = modifier) { state ->
        when (state) {
            is ViewState.Content -> ClientGreeting(state)
            else -> Unit
        }
    }
}

@Composable
internal fun ClientGreeting(
    state: ViewState.Content,
    modifier: Modifier = Modifier
) {
    val clientInfo = state.client
    // A null donateGroup falls back to the default alias string. The chosen value is then passed
    // through styledText.
    val resolvedAlias = clientInfo.donateGroup ?: localizedString(Res.string.defaultClientAlias)
    val styledAlias = styledText(resolvedAlias)

    Column(modifier = modifier) {
        Text(
            text = localizedFormat(Res.string.clientGreeting, clientInfo.userName.value),
            modifier = Modifier.testTag("clientGreetingsText"),
            color = MaterialTheme.colorScheme.background,
            style = MaterialTheme.typography.displayLarge
        )

        // The resulting line is the prefix, one space, then the styled alias, keeping the alias's
        // styling inside the annotated string.
        val aliasLine = buildAnnotatedString {
            append(localizedString(Res.string.aliasPrefix))
            append(' ')
            append(styledAlias)
        }

        Text(
            text = aliasLine,
            modifier = Modifier.padding(top = Dimens.dp(30)),
            color = MaterialTheme.colorScheme.background,
            style = MaterialTheme.typography.headlineMedium
        )

        // The balance is shown with the resources named profileCount.
        BalanceLabel(
            balance = clientInfo.balance,
            modifier = Modifier.padding(top = Dimens.dp(15))
        )
    }
}

// Balance display
@Composable
private fun BalanceLabel(balance: Int, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(Res.drawable.profileCountIcon),
            contentDescription = null,
            modifier = Modifier.size(Dimens.dp(23))
        )
        Text(
            text = localizedString(Res.string.profileCountTitle),
            modifier = Modifier.padding(start = Dimens.dp(10)),
            color = MaterialTheme.colorScheme.background,
            style = MaterialTheme.typography.headlineMedium
        )
        Text(
            text = buildString {
                // The text is the number, a space, and the plural form that localizedPlural picks
                // for that number from the three given forms. For example, a balance of 3 yields
                // "3 " followed by the form chosen for 3.
                append(balance)
                append(' ')
                append(
                    localizedPlural(
                        balance,
                        Res.string.profileCountForm1,
                        Res.string.profileCountForm2,
                        Res.string.profileCountForm5
                    )
                )
            },
            modifier = Modifier.padding(start = Dimens.dp(5)),
            color = MaterialTheme.colorScheme.background,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.headlineMedium
        )
    }
}

// Animated profiles list
@Composable
private fun ProfilesList(
    profiles: List<GameProfileDto>,
    isEnabled: Boolean,
    onProfileSelect: (GameProfileDto) -> Unit,
    modifier: Modifier = Modifier
) {
    // A different profiles list becomes a new target state, so the carousel content animates
    // between the old and new lists.
    AnimatedContent(
        targetState = profiles,
        modifier = modifier
    ) {
        ProfilesListContent(it, isEnabled, onProfileSelect)
    }
}

@Composable
private fun ProfilesListContent(
    profiles: List<GameProfileDto>,
    isEnabled: Boolean,
    onProfileSelect: (GameProfileDto) -> Unit,
    modifier: Modifier = Modifier
) {
    // An empty list returns before any state is remembered, so no carousel or paging controls are
    // shown.
    if (profiles.isEmpty()) return

    val density = LocalDensity.current
    // Scroll offset that puts the middle of an item under the start content padding
    val centringOffset = with(density) { (itemWidth / 2).roundToPx() }

    // The list starts at the middle item with the half-card offset. For 5 profiles, index 2 starts
    // centred; for 4 profiles, index 2 as well.
    val listState = rememberLazyListState(profiles.size / 2, centringOffset)
    val coroutineScope = rememberCoroutineScope()
    // The selection starts at the same middle index as the scroll, so the centred card and the
    // selected card agree on first show. rememberSaveable keeps the index across recreation.
    var selectedIndex by rememberSaveable { mutableIntStateOf(profiles.size / 2) }

    // This is the only place the selection changes. The index is set at once, so scaling and arrow
    // visibility update immediately, while the scroll animates afterwards in a coroutine.
    fun setSelectedItem(index: Int) {
        selectedIndex = index
        coroutineScope.launch {
            listState.animateScrollToItem(index, centringOffset)
        }
    }

    // Card taps and the paging arrows both route through setSelectedItem, so scroll and selection
    // stay in step.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ProfilesLazyRow(
            lazyListState = listState,
            profiles = profiles,
            selectedIndex = selectedIndex,
            onIndexSelected = { setSelectedItem(it) },
            modifier = Modifier.fillMaxWidth()
        )

        PagingControls(
            currentPage = selectedIndex,
            totalPages = profiles.size,
            isEnabled = isEnabled,
            onPageChange = ::setSelectedItem,
            onPageClick = { onProfileSelect(profiles[it]) },
            modifier = Modifier.fillMaxWidth().padding(top = Dimens.dp(36))
        )
    }
}

// Horizontal carousel of profile cards; only non-selected cards react to taps
@Composable
private fun ProfilesLazyRow(
    lazyListState: LazyListState,
    profiles: List<GameProfileDto>,
    selectedIndex: Int,
    onIndexSelected: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // BoxWithConstraints supplies maxWidth, which sets the content padding below.
    BoxWithConstraints(
        modifier = modifier
    ) {
        // Scrolling by the user is disabled, so the row moves only through animateScrollToItem.
        // Half the row width as padding on each side lets the first and last cards reach the
        // centre. The negative spacing makes neighbouring cards overlap, and the bottom alignment
        // lines shorter cards up along the bottom edge.
        LazyRow(
            modifier = Modifier.height(Dimens.dp(548)),
            state = lazyListState,
            contentPadding = PaddingValues(
                horizontal = maxWidth / 2,
                vertical = 0.dp
            ),
            horizontalArrangement = Arrangement.spacedBy(Dimens.dp(-20)),
            verticalAlignment = Alignment.Bottom,
            userScrollEnabled = false
        ) {
            // Cards are keyed by profile name, so names must be unique; LazyRow rejects duplicate
            // keys.
            itemsIndexed(profiles, key = { _, profile -> profile.name }) { index, profile ->
                val isCenter = index == selectedIndex
                // When the selection moves, the new centre card animates from 0.6 to 1 and the old
                // one from 1 to 0.6.
                val cardScale by animateFloatAsState(if (isCenter) 1f else 0.6f)

                // The width is fixed and only the height follows the row, so side cards are 60% of
                // the row height and sit at the bottom. (The content padding takes the whole row
                // width, so a width taken from the parent would be zero.)
                var itemModifier = Modifier
                    .width(itemWidth)
                    .fillParentMaxHeight(cardScale)

                // The centred card gets no tap handler or hand cursor. Tapping a side card selects
                // that card's index, which then scrolls it to the centre.
                if (!isCenter) {
                    itemModifier = itemModifier
                        .pointerInput(Unit) {
                            detectTapGestures(onTap = { onIndexSelected(index) })
                        }
                        .pointerHoverIcon(PointerIcon.Hand)
                }

                // Only the width is scaled visually, since the height already follows cardScale
                // through fillParentMaxHeight. A side card is drawn about 0.6 × 373 wide while
                // still taking its full layout width.
                Header(
                    profile,
                    isCenter,
                    itemModifier.scale(scaleX = cardScale, scaleY = 1f)
                )
            }
        }
    }
}

/**
 * Maps a chosen profile to a single Launch intent.
 */
private fun emitProfileSelected(
    onEvent: (LauncherContract.Intent) -> Unit,
    profile: GameProfileDto
) {
    onEvent(LauncherContract.Intent.Launch(profile))
}

/**
 * Maps the settings action to the OpenSettings intent.
 */
private fun emitOpenSettings(onEvent: (LauncherContract.Intent) -> Unit) {
    onEvent(LauncherContract.Intent.OpenSettings)
}

/**
 * Maps the log-out button to the Logout intent.
 */
private fun emitLogout(onEvent: (LauncherContract.Intent) -> Unit) {
    onEvent(LauncherContract.Intent.Logout)
}

// Settings action, with the log-out button beside it
@Composable
private fun SettingsAction(
    onEvent: (LauncherContract.Intent) -> Unit
) {
    // The click lambda opens settings, and the trailing content lambda places the log-out button
    // inside the action.
    ActionButton({ emitOpenSettings(onEvent) }) {
        LogoutButton(onEvent)
    }
}

@Composable
private fun LogoutButton(onEvent: (LauncherContract.Intent) -> Unit) {
    // Uses the delete icon; a click emits Logout.
    IconButton(
        Res.drawable.deleteIcon,
        { emitLogout(onEvent) }
    )
}

// Paging controls
@Composable
private fun PagingControls(
    currentPage: Int,
    totalPages: Int,
    isEnabled: Boolean,
    onPageChange: (Int) -> Unit,
    onPageClick: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // All three controls share one Box and are placed only by fixed start paddings: previous at
    // 267, select at 554, next at 1132.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        // The previous arrow is hidden on the first page and the next arrow on the last page. With
        // a single profile, both arrows are hidden.
        AnimatedVisibility(
            visible = currentPage > 0,
            modifier = Modifier.padding(start = Dimens.dp(267)),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            PreviousButton(currentPage, onPageChange)
        }

        // The click reads currentPage at the moment of the tap.
        labeledButton(
            localizedString(Res.string.selectProfileButton),
            { onPageClick(currentPage) },
            Modifier
                .padding(start = Dimens.dp(554))
                .width(Dimens.dp(336)),
            isLoading = !isEnabled
        )

        AnimatedVisibility(
            visible = currentPage < totalPages - 1,
            modifier = Modifier.padding(start = Dimens.dp(1132)),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            NextButton(currentPage, totalPages, onPageChange)
        }
    }
}

/**
 * This guard repeats the visibility condition, so the index never goes below 0 even if the call
 * comes at the first page.
 */
private fun goToPreviousPage(
    currentPage: Int,
    onPageChange: (Int) -> Unit
) {
    if (currentPage > 0) onPageChange(currentPage - 1)
}

/**
 * The upper guard keeps the index at most totalPages − 1. For example, with 3 pages a call at page
 * 2 does nothing.
 */
private fun goToNextPage(
    currentPage: Int,
    totalPages: Int,
    onPageChange: (Int) -> Unit
) {
    if (currentPage < totalPages - 1) onPageChange(currentPage + 1)
}

@Composable
private fun NextButton(
    currentPage: Int,
    totalPages: Int,
    onPageChange: (Int) -> Unit
) {
    // currentPage and totalPages are the values captured at this composition; each recomposition
    // after a selection change supplies new ones.
    LauncherImage(
        painterResource(Res.drawable.nextIcon),
        null,
        Modifier
            .size(Dimens.dp(42))
            .clickableWithoutRipple {
                goToNextPage(currentPage, totalPages, onPageChange)
            }
    )
}

@Composable
private fun PreviousButton(
    currentPage: Int,
    onPageChange: (Int) -> Unit
) {
    // A click moves back one page through goToPreviousPage, which ignores it at page 0.
    LauncherImage(
        painterResource(Res.drawable.previousIcon),
        null,
        Modifier
            .size(Dimens.dp(42))
            .clickableWithoutRipple {
                goToPreviousPage(currentPage, onPageChange)
            }
    )
}
