package ru.cyvovik.launcher.app.core.remote

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.onDownload
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import ru.cyvovik.launcher.model.api.request.ProfileManifestRequest
import ru.cyvovik.launcher.model.api.response.ConnectionHostResponse
import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.OSInfoDto
import ru.cyvovik.launcher.model.dto.ProfileManifestDto
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto
import ru.cyvovik.launcher.model.osinfo.format
import ru.cyvovik.launcher.model.util.format.formatVersion
import ru.cyvovik.launcher.routes.Profile

class ProfileServiceImpl(
    private val httpClient: HttpClient,
    private val gameFiles: ProfileRepository
) : GameApi {
    override suspend fun fetchProfiles(): List<GameProfileDto> {
        return httpClient.get(Profile()).body()
    }

    /**
     * Posts the caller's OS info and returns the manifest the server selects for it.
     */
    override suspend fun fetchManifest(
        profileName: String,
        os: OSInfoDto
    ): ProfileManifestDto {
        return httpClient.post(Profile.Manifest(profileName)) {
            setBody(ProfileManifestRequest(os))
        }.body()
    }

    override fun openPartStream(
        profile: GameProfileDto,
        partType: ProfileManifestPartTypeDto,
        entry: ProfileManifestEntryDto
    ): Flow<Long> = channelFlow {
        val profileName = profile.name
        val requiredPermission = profile.requiredPermission
        // Forwards download progress into the flow
        val progressHandler: (HttpRequestBuilder) -> Unit = { request ->
            request.onDownload { bytes, _ ->
                send(bytes)
            }
        }
        // Java parts are keyed by OS and formatted version, game parts by the profile name. The
        // Resources plugin encodes every value, so a nested entry path travels as it is.
        val response = when (partType) {
            is ProfileManifestPartTypeDto.Java ->
                httpClient.get(
                    Profile.PublicJavaEntry(
                        type = partType.osInfo.format(),
                        version = formatVersion(partType.version),
                        path = entry.path
                    ),
                    progressHandler
                )

            is ProfileManifestPartTypeDto.Game -> {
                // A non-null requiredPermission selects the private game route. Null falls back to
                // the public one.
                requiredPermission?.let {
                    httpClient.get(
                        Profile.PrivateGameEntry(
                            version = profileName,
                            path = entry.path
                        ),
                        progressHandler
                    )
                } ?: run {
                    httpClient.get(
                        Profile.PublicGameEntry(
                            version = profileName,
                            path = entry.path
                        ),
                        progressHandler
                    )
                }
            }
        }
        // The whole part is buffered in memory before it is handed to the repository.
        val data = response.body<ByteArray>()
        // The final send comes only after the write returns, so a collector seeing entry.size
        // knows the part is stored.
        gameFiles.writeManifestPart(partType, entry, data)
        // Report the full entry size once the part is stored
        send(entry.sizeBytes)
    }

    override suspend fun fetchConnectionHost(profileName: String): String {
        return httpClient.get(Profile.ConnectionHost(profileName)) {
            header("ApiHost", "")
        }.body<ConnectionHostResponse>().host
    }
}
