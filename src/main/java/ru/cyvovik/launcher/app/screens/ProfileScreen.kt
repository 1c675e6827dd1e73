/*
 * Renders the profile screen, where the user types a nickname and confirms it. Content collects
 * the view model's state and passes it, along with the view model's onIntent handler, down to
 * stateless composables. What they show comes from State, and user actions go back as Intent
 * values. Heading shows the title and subtitle. NicknameForm shows the input label, the Username
 * field, an error line and the confirm button. The nickname shown comes from state.nickname, so
 * edits appear only once the view model emits a new state.
 */
package ru.cyvovik.launcher.app.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.StringResource

import ru.cyvovik.launcher.generated.resources.Res
import ru.cyvovik.launcher.generated.resources.profile_confirm
import ru.cyvovik.launcher.generated.resources.profile_input_label
import ru.cyvovik.launcher.generated.resources.profile_subtitle
import ru.cyvovik.launcher.generated.resources.profile_title
import ru.cyvovik.launcher.ui.components.button.labeledButton
import ru.cyvovik.launcher.ui.components.field.Username
import ru.cyvovik.launcher.ui.components.previews.ContentFrame
import ru.cyvovik.launcher.ui.util.localizedString

@Composable
fun Content(viewModel: ProfileViewModel, modifier: Modifier = Modifier) {
    // collectAsState recomposes this screen each time the view model's state emits, and `by`
    // unwraps it so ProfileContent receives a plain State value.
    val state by viewModel.state.collectAsState()

    // The method reference is bound to this viewModel instance, so every Intent raised below goes
    // to it.
    ProfileContent(state, viewModel::onIntent, modifier)
}

@Composable
private fun ProfileContent(
    state: ProfileContract.State,
    onIntent: (ProfileContract.Intent) -> Unit,
    modifier: Modifier = Modifier,
) {
    ContentFrame(modifier) {
        // Box stacks its children at the same origin, so NicknameForm's top padding is what keeps
        // it below Heading.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 91.dp, top = 58.dp, end = 60.dp, bottom = 60.dp)
        ) {
            Heading()

            // onNicknameChange carries each edited nickname and onConfirm sends Confirm. Enter and
            // the button both use onConfirm.
            NicknameForm(
                nickname = state.nickname,
                error = state.error,
                onNicknameChange = { onIntent(ProfileContract.Intent.NicknameChanged(it)) },
                onConfirm = { onIntent(ProfileContract.Intent.Confirm) },
                modifier = Modifier.padding(top = 221.dp)
            )
        }
    }
}

@Composable
private fun Heading(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Text(
            text = localizedString(Res.string.profile_title),
            style = MaterialTheme.typography.displayMedium
        )

        Text(
            text = localizedString(Res.string.profile_subtitle),
            modifier = Modifier.padding(top = 10.dp),
            style = MaterialTheme.typography.headlineMedium
        )
    }
}

@Composable
private fun NicknameForm(
    nickname: String,
    error: StringResource?,
    onNicknameChange: (String) -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The fixed 275.dp width bounds the whole form, and the field and button stretch to it through
    // fillMaxWidth.
    Column(modifier = modifier.width(275.dp)) {
        Text(
            text = localizedString(Res.string.profile_input_label),
            style = MaterialTheme.typography.headlineSmall
        )

        Username(
            nickname,
            onNicknameChange,
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxWidth()
                // Enter submits the input
                .onPreviewKeyEvent {
                    // Only KeyDown is matched, so one Enter press calls onConfirm once rather than
                    // on both down and up. Returning true consumes the event in the preview pass,
                    // before Username receives that Enter.
                    if (it.key == Key.Enter && it.type == KeyEventType.KeyDown) {
                        onConfirm()
                        true
                    } else {
                        // Returning false lets every other key, including Enter's KeyUp, pass on
                        // to the field as usual.
                        false
                    }
                }
        )

        // When error is null, the Text still renders with an empty string. This keeps the error
        // line and its 4.dp paddings in the layout, so the button stays in place when an error
        // appears or clears.
        val errorText = error?.let { localizedString(it) } ?: ""
        Text(
            text = errorText,
            modifier = Modifier.padding(top = 4.dp, bottom = 4.dp),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.headlineMedium
        )

        labeledButton(
            localizedString(Res.string.profile_confirm),
            onConfirm,
            Modifier.fillMaxWidth()
        )
    }
}
