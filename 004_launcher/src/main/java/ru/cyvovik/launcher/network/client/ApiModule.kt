package ru.cyvovik.launcher.network.client

import io.ktor.client.HttpClient
import io.ktor.client.engine.java.Java
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import ru.cyvovik.launcher.config.ServerEndpoint
import ru.cyvovik.launcher.network.model.ApiService
import ru.cyvovik.launcher.core.network.model.ApiServiceImpl
import ru.cyvovik.launcher.network.model.ClientSession
import ru.cyvovik.launcher.core.network.model.DefaultClientSession
import ru.cyvovik.launcher.core.network.model.DefaultFileStore
import ru.cyvovik.launcher.core.network.model.DefaultProgressTracker
import ru.cyvovik.launcher.network.model.ExclusiveRunner
import ru.cyvovik.launcher.network.model.FileStore
import ru.cyvovik.launcher.network.model.ManifestApi
import ru.cyvovik.launcher.core.network.model.ManifestApiImpl
import ru.cyvovik.launcher.network.model.ProfileApi
import ru.cyvovik.launcher.core.network.model.ProfileApiImpl
import ru.cyvovik.launcher.network.model.ProgressTracker
import ru.cyvovik.launcher.core.network.model.ScopedExclusiveRunner
import ru.cyvovik.launcher.core.network.repository.ProfileRepository
import ru.cyvovik.launcher.network.model.ProfileRepositoryImpl

/**
 * Each singleOf builds one shared instance whose constructor arguments come from this module, so
 * every interface binding resolves to that same object.
 */
val module = module {
    single {
        // Unknown keys are ignored so extra server fields do not fail decoding; lenient parsing
        // also accepts loosely formatted JSON.
        Json {
            isLenient = true
            ignoreUnknownKeys = true
            explicitNulls = true
        }
    }

    // The client is built once, with the Json above and the bound ClientSession.
    singleOf(::createClient)
    singleOf(::ApiServiceImpl) { bind<ApiService>() }
    singleOf(::DefaultClientSession) { bind<ClientSession>() }
    singleOf(::ScopedExclusiveRunner) { bind<ExclusiveRunner>() }
    singleOf(::ProfileApiImpl) { bind<ProfileApi>() }
    singleOf(::DefaultFileStore) { bind<FileStore>() }
    singleOf(::ManifestApiImpl) { bind<ManifestApi>() }
    singleOf(::DefaultProgressTracker) { bind<ProgressTracker>() }
    singleOf(::ProfileRepositoryImpl) { bind<ProfileRepository>() }
}

fun createClient(
    json: Json,
    session: ClientSession
): HttpClient {
    return HttpClient(Java) {
        engine {
            // The Java engine falls back to HTTP/1.1 when the server does not offer HTTP/2.
            protocolVersion = java.net.http.HttpClient.Version.HTTP_2
        }
        install(ContentNegotiation) {
            json(json)
        }
        install(io.ktor.a.e.f.a.INSTANCE)
        install(io.ktor.a.e.g.l.b())
        // Full request and response bodies are written to the log.
        install(Logging) { level = LogLevel.BODY }
        // This block runs for each request, so the token is read when the request is made.
        defaultRequest {
            url(ServerEndpoint.getBaseUrl())
            contentType(ContentType.Application.Json)
            // Attach the session token to every request once signed in
            session.getToken()?.let { token ->
                header("AuthSession", token)
            }
        }
    }
}
