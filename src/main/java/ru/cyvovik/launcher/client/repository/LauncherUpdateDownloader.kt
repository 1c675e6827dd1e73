package ru.cyvovik.launcher.client.repository

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.expectSuccess
import io.ktor.client.plugins.onDownload
import io.ktor.client.plugins.resources.get
import kotlinx.coroutines.flow.channelFlow
import ru.cyvovik.launcher.model.dto.installer.LauncherVersionDto
import ru.cyvovik.launcher.routes.Installer

class LauncherUpdateDownloader(
    private val httpClient: HttpClient,
    private val storage: LauncherVersionApi
) : LauncherVersionObserver {
    /**
     * Emits download progress in [0, 1]. It always ends with 1f, whether the version was already
     * present or was just downloaded.
     */
    override fun downloadInstaller(version: LauncherVersionDto) = channelFlow<Float> {
        if (!storage.hasInstaller(version)) {
            val bytes = httpClient.get(Installer.Download(version.toString())) {
                // An error status throws, so its body is never saved as the installer.
                expectSuccess = true
                // Without a known content length the progress is reported against twice the received size
                onDownload { bytesSentTotal, contentLength ->
                    send((bytesSentTotal.toDouble() / (contentLength ?: run {
                        // For example, with 500 bytes received and no length, progress is 500 /
                        // 1000 = 0.5.
                        bytesSentTotal * 2
                    })).toFloat())
                }
            }.body<ByteArray>()
            storage.saveInstaller(version, bytes)
        }
        send(1f)
    }
}
