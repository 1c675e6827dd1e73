/*
 * Lets an androidx DataStore persist the launcher's client settings as JSON: DataStore calls
 * readFrom to decode the stored stream, writeTo to encode an updated value, and defaultValue for a
 * fallback.
 */
package ru.cyvovik.launcher.network.session

import androidx.datastore.core.Serializer

import java.io.InputStream
import java.io.OutputStream

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream

import ru.cyvovik.launcher.model.dto.ClientSettingsDto
import ru.cyvovik.launcher.model.dto.GameSettingsDto
import ru.cyvovik.launcher.model.enums.ClientLanguage

@OptIn(ExperimentalSerializationApi::class)
class ClientSettingsSerializer : Serializer<ClientSettingsDto> {
    /**
     * Built once per serializer instance, so defaultValue returns this same object on every call.
     */
    private val defaultSettings = ClientSettingsDto(
        language = ClientLanguage.Native, authToken = null, accessToken = null,
        gameSettings = GameSettingsDto(
            isDebugEnabled = false,
            isFullScreenEnabled = false,
            maxMemoryBytes = 2147483648L
        )
    )

    /**
     * DataStore serves this when no settings file exists yet, so both options start off and the
     * memory at 2 GiB.
     */
    override val defaultValue: ClientSettingsDto
        get() = defaultSettings

    /**
     * Default Json configuration, so stored keys unknown to ClientSettingsDto make decoding throw
     * instead of being skipped.
     */
    override suspend fun readFrom(stream: InputStream): ClientSettingsDto =
        Json.decodeFromStream<ClientSettingsDto>(stream)

    /**
     * Writes the whole DTO, tokens included, in the format readFrom decodes.
     */
    override suspend fun writeTo(t: ClientSettingsDto, stream: OutputStream) =
        Json.encodeToStream(t, stream)
}
