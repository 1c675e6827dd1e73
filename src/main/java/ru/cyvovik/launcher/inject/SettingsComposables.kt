/*
 * Holds the settings screen's composable lambdas. content, returned by getContent, calls
 * renderScreen with a null first argument. The init block builds a second lambda that draws
 * renderBody with a fixed sample state and a no-op intent handler.
 */
package ru.cyvovik.launcher.inject

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.cyvovik.launcher.model.dto.GameSettingsDto

object SettingsComposables {
    /**
     * When the low two bits of changed are 2 and the composer can skip, this group is skipped
     * instead of rendered.
     */
    private var content: Function2<Composer, Int, Any?> = composableLambdaInstance(-1750808978, false) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
        else {
            renderScreen(null, composer, 0, 1)
        }
    }

    init {
        // Content with sample state; built but not kept
        composableLambdaInstance(273505526, false) { composer: Composer, changed: Int ->
            if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
            else {
                // Sample values are 8L*1024*1024*1024 = 8,589,934,592 bytes inside the settings
                // and 16 GiB as installed memory.
                val state = SettingsContract.State(GameSettingsDto(true, false, true, 8L * 1024 * 1024 * 1024), 16L * 1024 * 1024 * 1024)
                composer.startReplaceGroup(-635873911)
                // The handler is remembered on first composition and reused afterwards, so
                // recompositions keep one lambda instance.
                val remembered = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST")
                val onIntent = if (remembered === Composer.Empty) {
                    val created: (SettingsContract.Intent) -> Unit = { handleIntent(it) }
                    composer.updateRememberedValue(created)
                    created
                } else {
                    remembered as (SettingsContract.Intent) -> Unit
                }
                composer.endReplaceGroup()
                renderBody(state, onIntent, null, composer, 48, 4)
            }
        }
    }
    fun getContent(): Function2<Composer, Int, Any?> = content

    private fun handleIntent(intent: SettingsContract.Intent) {}
}
