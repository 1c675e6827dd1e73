/*
 * Persists client settings in settings.json under the app data directory through a DataStore, and
 * exposes them as a StateFlow shared in the given scope. Every setter goes through updateSettings,
 * which hands a copy-based transform to DataStore's updateData. The StateFlow shows the write once
 * the store emits again.
 */
package ru.cyvovik.launcher.network.model

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import ru.cyvovik.launcher.network.session.ClientSettingsSerializer
import ru.cyvovik.launcher.core.data.platform.storage.appDataDir
import ru.cyvovik.launcher.model.dto.ClientSettingsDto
import ru.cyvovik.launcher.model.dto.GameSettingsDto
import ru.cyvovik.launcher.model.enums.ClientLanguage
import java.io.File

class DefaultSettingsRepository(
    private val scope: CoroutineScope,
) : SettingsRepository {
    private val settingsPath = appDataDir().resolve("settings.json")
    private val store: DataStore<ClientSettingsDto> =
        DataStoreFactory.create(
            serializer = ClientSettingsSerializer(),
            produceFile = { settingsFile() },
        )

    // Blocks until the first stored value has been read.
    private val settingsState: StateFlow<ClientSettingsDto> =
        runBlocking {
            // stateIn without an initial value suspends until the first emission, and its
            // collection then stays active as long as scope does.
            store.data.stateIn(scope)
        }

    private fun settingsFile(): File = settingsPath.toFile()

    override fun getSettings(): StateFlow<ClientSettingsDto> = settingsState

    /**
     * DataStore runs transforms one at a time, so concurrent setters each start from the previous
     * result and do not overwrite each other.
     */
    override suspend fun updateSettings(transform: suspend (ClientSettingsDto) -> ClientSettingsDto) {
        store.updateData(transform)
    }

    override suspend fun setLanguage(type: ClientLanguage) {
        updateSettings { it.copy(language = type) }
    }

    override suspend fun setLogin(login: String?) {
        updateSettings { it.copy(authToken = login) }
    }

    override suspend fun setGameSettings(settings: GameSettingsDto) {
        updateSettings { it.copy(gameSettings = settings) }
    }
}
