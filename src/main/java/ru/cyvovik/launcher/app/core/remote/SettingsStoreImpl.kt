package ru.cyvovik.launcher.app.core.remote

import androidx.datastore.core.DataStoreFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import ru.cyvovik.launcher.core.data.platform.storage.appDataDir
import ru.cyvovik.launcher.network.session.ClientSettingsSerializer
import ru.cyvovik.launcher.model.dto.ClientSettingsDto

/**
 * Хранилище настроек в файле settings.json.
 *
 * * Модификация через [update]
 * * Чтение — через [state]
 */
class SettingsStoreImpl(
    private val scope: CoroutineScope,
) : SettingsStore {

    /** Путь к файлу настроек */
    private val settingsPath = appDataDir()
        .resolve("settings.json")

    /** DataStore с пользовательским сериализатором */
    private val settingsStore = DataStoreFactory.create(
        serializer = ClientSettingsSerializer(),
        produceFile = ::settingsFile,
    )

    /** Реактивное **StateFlow** настроек.
     * Создаётся в конструкторе: первое значение блокирующе читается из хранилища.
     */
    override val state: StateFlow<ClientSettingsDto> = runBlocking {
        // stateIn without an initial value suspends until the first read, so the constructor
        // blocks its thread on file I/O; collection lasts as long as scope.
        settingsStore.data.stateIn(scope)
    }

    override suspend fun update(transform: suspend (ClientSettingsDto) -> ClientSettingsDto) {
        // updateData applies transform to the latest stored value, one update at a time, and
        // writes the result before returning.
        settingsStore.updateData(transform)
    }

    /**
     * Passed as produceFile, so DataStore resolves the file only when first needed.
     */
    private fun settingsFile() = settingsPath.toFile()
}
