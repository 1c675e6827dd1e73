package ru.cyvovik.launcher.network.client

import io.ktor.client.HttpClient
import io.ktor.client.engine.java.Java
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.resources.Resources
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import ru.cyvovik.launcher.config.ServerEndpoint
import ru.cyvovik.launcher.network.model.Pingable
import ru.cyvovik.launcher.network.model.ClientInfoLoader
import ru.cyvovik.launcher.network.model.ClientSession
import ru.cyvovik.launcher.network.model.ClientSettingsCache
import ru.cyvovik.launcher.app.core.remote.AuthApiClient
import ru.cyvovik.launcher.network.model.DefaultSettingsRepository
import ru.cyvovik.launcher.app.core.remote.Mutex
import ru.cyvovik.launcher.app.core.remote.ProgressChannel
import ru.cyvovik.launcher.app.core.remote.FileApi
import ru.cyvovik.launcher.app.core.remote.ProfileRepository
import ru.cyvovik.launcher.app.core.remote.LoginService
import ru.cyvovik.launcher.app.core.remote.GameApi
import ru.cyvovik.launcher.app.core.remote.ProfileServiceImpl
import ru.cyvovik.launcher.network.model.SettingsRepository
import ru.cyvovik.launcher.app.core.profile.ProfileFetcher
import ru.cyvovik.launcher.app.core.profile.ProfileRepositoryImpl
import ru.cyvovik.launcher.core.data.repository.WindowController

val dataModule = module {
    // The one Json instance serves both HTTP body conversion and any component that asks Koin for
    // Json, so a setting changed here changes both.
    single {
        Json {
            // Unknown keys are dropped rather than failing decoding, and explicitNulls keeps null
            // properties written out as null.
            isLenient = true
            ignoreUnknownKeys = true
            explicitNulls = true
            // Manifests and profiles are maps keyed by classes, written as arrays of pairs.
            allowStructuredMapKeys = true
        }
    }

    singleOf(::createClient)
    singleOf(::ClientInfoLoader) { bind<Pingable>() }
    singleOf(::ClientSettingsCache) { bind<ClientSession>() }
    singleOf(::Mutex) { bind<ProgressChannel>() }
    singleOf(::ProfileServiceImpl) { bind<GameApi>() }
    singleOf(::AuthApiClient) { bind<FileApi>() }
    singleOf(::LoginService) { bind<ProfileRepository>() }
    singleOf(::DefaultSettingsRepository) { bind<SettingsRepository>() }
    singleOf(::ProfileRepositoryImpl) { bind<ProfileFetcher>() }
    singleOf(::WindowController)
}

fun createClient(
    json: Json,
    session: ClientSession
): HttpClient {
    return HttpClient(Java) {
        engine {
            // The JDK client falls back to HTTP/1.1 when a server does not offer HTTP/2.
            protocolVersion = java.net.http.HttpClient.Version.HTTP_2
        }
        install(ContentNegotiation) {
            // Bodies are encoded and decoded with the lenient Json singleton, not a default one.
            json(json)
        }
        // Lets calls name endpoints with typed resource classes, resolved against the base URL
        // below.
        install(Resources)
        install(HttpTimeout)
        // Requests and responses are logged with their headers only, so passwords in bodies stay
        // out of the log, and the session token is masked.
        install(Logging) {
            level = LogLevel.HEADERS
            sanitizeHeader { it == "AuthSession" }
        }
        defaultRequest {
            // The defaultRequest block runs for each request, so the base URL and token are read
            // anew each time. A sign-in after the client is built therefore applies without
            // rebuilding it, and a null token sends no header.
            url(ServerEndpoint.getBaseUrl())
            contentType(ContentType.Application.Json)
            // Attach the session token to every request once signed in
            session.getToken()?.let { token ->
                header("AuthSession", token)
            }
        }
    }
}
