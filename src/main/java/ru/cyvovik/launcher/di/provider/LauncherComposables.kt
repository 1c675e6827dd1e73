/*
 * Supplies composable lambdas for the launcher: one renders a ViewState, the other builds a fixed
 * sample state from factories and renders it through ProfilesContent.
 */
package ru.cyvovik.launcher.di.provider

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.cyvovik.launcher.ui.d.c.ClientInfoFactory
import ru.cyvovik.launcher.ui.profile.ProfileFactory

object LauncherComposables {
    val contentComposable: @Composable (ViewState) -> Unit = { state ->
        when (state) {
            is ViewState.Loading -> {
                // Loading shows an empty Box with no content.
                Box(Modifier)
            }
            is ViewState.Content -> {
                ClientGreeting(state)
            }
        }
    }

    /**
     * Uses a factory-made client, three default profiles and loading set to false, with a no-op
     * action callback.
     */
    val contentScreen: @Composable () -> Unit = {
        val viewState: ViewState = ViewState.Content(ClientInfoFactory.createClientInfo())
        val profiles = List(3) {
            ProfileFactory.createDefaultProfile()
        }
        val state = LauncherContract.State(viewState, profiles, false)
        ProfilesContent(
            state,
            {},
        )
    }
}
