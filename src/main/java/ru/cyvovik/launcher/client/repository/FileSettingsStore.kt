/*
 * Keeps client settings in settings.json under the app data directory through a DataStore,
 * exposing the current value as a StateFlow collected in appScope and changing it through
 * transforms.
 */
package ru.cyvovik.launcher.client.repository

import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import java.nio.file.Path
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import ru.cyvovik.launcher.core.data.platform.storage.appDataDir
import ru.cyvovik.launcher.network.session.ClientSettingsSerializer
import ru.cyvovik.launcher.model.dto.ClientSettingsDto

class FileSettingsStore(private val appScope: CoroutineScope): SettingsStore {

    private val settingsPath: Path = appDataDir()
        .resolve("settings.json")

    /**
     * DataStore allows only one active instance per file in a process, so two of these stores
     * would conflict.
     */
    private val dataStore: DataStore<ClientSettingsDto> =
        DataStoreFactory.create(
            serializer = ClientSettingsSerializer(),
            produceFile = { settingsPath.toFile() }
        )

    // Blocks until the first value has been read from the store.
    override val state: StateFlow<ClientSettingsDto> = runBlocking {
        dataStore.data.stateIn(appScope)
    }

    override suspend fun update(transform: suspend (ClientSettingsDto) -> ClientSettingsDto) {
        // Transforms run one at a time; if one throws, the file is left unchanged and the error
        // reaches the caller.
        dataStore.updateData(transform)
    }
}
