/*
 * Fetches game profiles and manifests over HTTP and downloads manifest entries, passing each
 * downloaded body to a ManifestApi. fetchProfiles and fetchManifest decode their response bodies
 * through Ktor's typed resource routes. createDownloadJob returns a cold flow: collecting it picks
 * a route by part type, emits byte progress while downloading, hands the body to the uploader, and
 * then emits the entry's size.
 */
package ru.cyvovik.launcher.network.model

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.onDownload
import io.ktor.client.plugins.resources.get
import io.ktor.client.plugins.resources.post
import io.ktor.client.request.setBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import ru.cyvovik.launcher.model.api.request.ProfileManifestRequest
import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.OSInfoDto
import ru.cyvovik.launcher.model.dto.ProfileManifestDto
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto
import ru.cyvovik.launcher.model.osinfo.format
import ru.cyvovik.launcher.model.util.format.formatVersion
import ru.cyvovik.launcher.routes.Profile

internal class ProfileRepositoryImpl(
    private val httpClient: HttpClient,
    private val uploader: ManifestApi
) : ProfileApi {

    override suspend fun fetchProfiles(): List<GameProfileDto> {
        return httpClient.get(Profile()).body()
    }

    override suspend fun fetchManifest(name: String, osInfo: OSInfoDto): ProfileManifestDto {
        // The OS info goes in the POST body, while the profile name is part of the route.
        return httpClient.post(Profile.Manifest(name)) {
            setBody(ProfileManifestRequest(osInfo))
        }.body()
    }

    override fun createDownloadJob(
        gameProfile: GameProfileDto,
        partType: ProfileManifestPartTypeDto,
        entry: ProfileManifestEntryDto
    ): Flow<Long> {
        // channelFlow lets the onDownload callbacks call send, and no request starts until the
        // flow is collected.
        return channelFlow {
            val response = when (partType) {
                is ProfileManifestPartTypeDto.Game -> {
                    // The Resources plugin encodes both values, so the entry path goes as it is.
                    val profileName = gameProfile.name
                    val entryPath = entry.path

                    // Profiles without a private key are served from the public endpoint
                    if (gameProfile.requiredPermission == null) {
                        httpClient.get(Profile.PublicGameEntry(profileName, entryPath)) {
                            // Each callback emits the running bytesRead total and ignores
                            // contentLength, so collectors see cumulative bytes rather than a
                            // fraction.
                            onDownload { bytesRead, contentLength ->
                                send(bytesRead)
                            }
                        }
                    } else {
                        httpClient.get(Profile.PrivateGameEntry(profileName, entryPath)) {
                            onDownload { bytesRead, contentLength ->
                                send(bytesRead)
                            }
                        }
                    }
                }
                is ProfileManifestPartTypeDto.Java -> {
                    // Java entries always use the public Java route, keyed by the formatted OS
                    // info and version, whatever permission the profile requires.
                    val javaVersion = formatVersion(partType.version)
                    val entryPath = entry.path

                    httpClient.get(
                        Profile.PublicJavaEntry(
                            partType.osInfo.format(),
                            javaVersion,
                            entryPath
                        )
                    ) {
                        onDownload { bytesRead, contentLength ->
                            send(bytesRead)
                        }
                    }
                }
            }

            // The body is read after the download finishes and is passed to the uploader before
            // the final emission.
            uploader.uploadManifestPart(partType, entry, response.body())
            // The last value is the manifest's declared size, not the last bytesRead; a 500-byte
            // entry ends with 500 even if progress last reported 480.
            send(entry.sizeBytes)
        }
    }

}
