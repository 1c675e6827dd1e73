package ru.cyvovik.launcher.network.model

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.onDownload
import io.ktor.client.plugins.resources.get
import io.ktor.client.request.setBody
import io.ktor.http.encodeURLPath
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import ru.cyvovik.launcher.model.api.request.ProfileManifestRequest
import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.OSInfoDto
import ru.cyvovik.launcher.model.dto.ProfileManifestDto
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto
import ru.cyvovik.launcher.model.util.text.NameSanitizer
import ru.cyvovik.launcher.routes.Profile

internal class ProfileRepositoryImpl(
    private val httpClient: HttpClient,
    private val uploader: ManifestApi
) : ProfileApi {

    override suspend fun fetchLatestVersion(): List<GameProfileDto> {
        return httpClient.get(Profile()).body()
    }

    override suspend fun fetchDownloadUrl(name: String, osInfo: OSInfoDto): ProfileManifestDto {
        return httpClient.get(Profile.Manifest(name)) {
            setBody(ProfileManifestRequest(osInfo))
        }.body()
    }

    /**
     * The flow is cold, so nothing downloads until it is collected, and each collection fetches
     * again. It emits running byte counts and then entry.size.
     */
    override fun createDownloadJob(
        gameProfile: GameProfileDto,
        partType: ProfileManifestPartTypeDto,
        entry: ProfileManifestEntryDto
    ): Flow<Long> {
        // channelFlow rather than flow, because send is called from onDownload callbacks, and a
        // plain flow forbids emitting outside the collector's coroutine context.
        return channelFlow {
            val response = when (partType) {
                is ProfileManifestPartTypeDto.Game -> {
                    val encodedName = gameProfile.name.encodeURLPath()
                    // With encodeSlash the hash stays one path segment even if it contains '/'.
                    // The name above is encoded with slashes left as they are.
                    val encodedHash = entry.hash.encodeURLPath(encodeSlash = true)

                    // Profiles without a private key are served from the public endpoint
                    if (gameProfile.privateKey == null) {
                        httpClient.get(Profile.PublicGameEntry(encodedName, encodedHash)) {
                            onDownload { bytesRead, contentLength ->
                                send(bytesRead)
                            }
                        }
                    } else {
                        httpClient.get(Profile.PrivateGameEntry(encodedName, encodedHash)) {
                            onDownload { bytesRead, contentLength ->
                                send(bytesRead)
                            }
                        }
                    }
                }
                is ProfileManifestPartTypeDto.Java -> {
                    val encodedVersion = NameSanitizer.sanitize(partType.version).encodeURLPath()
                    val encodedHash = entry.hash.encodeURLPath(encodeSlash = true)

                    httpClient.get(
                        Profile.PublicJavaEntry(
                            partType.name,
                            encodedVersion,
                            encodedHash
                        )
                    ) {
                        onDownload { bytesRead, contentLength ->
                            send(bytesRead)
                        }
                    }
                }
            }

            // The body is read and handed to the uploader before the final size is sent, so
            // entry.size arrives only after the upload call returns.
            uploader.uploadManifestPart(partType, entry, response.body())
            send(entry.size)
        }
    }

}
