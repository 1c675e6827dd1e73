/*
 * Stand-in for the launcher's API server, for running the launcher on one machine. It answers
 * every route the launcher calls from a data folder: users (password, 2FA kind), profiles with
 * their game files, and Java parts. Sessions live in memory.
 */
package ru.cyvovik.stub.server

import io.ktor.http.HttpStatusCode
import io.ktor.serialization.kotlinx.json.json
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.embeddedServer
import io.ktor.server.plugins.contentnegotiation.ContentNegotiation
import io.ktor.server.request.receive
import io.ktor.server.resources.Resources
import io.ktor.server.resources.get
import io.ktor.server.resources.post
import io.ktor.server.response.respond
import io.ktor.server.response.respondFile
import io.ktor.server.routing.routing
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import ru.cyvovik.launcher.model.api.request.ClientCode2FaAuthRequest
import ru.cyvovik.launcher.model.api.request.ClientSimpleAuthRequest
import ru.cyvovik.launcher.model.api.request.ProfileManifestRequest
import ru.cyvovik.launcher.model.api.response.ClientAccessTokenResponse
import ru.cyvovik.launcher.model.api.response.ClientDiscord2FaAuthResponse
import ru.cyvovik.launcher.model.api.response.ClientInfoResponse
import ru.cyvovik.launcher.model.api.response.ClientSimpleAuthResponse
import ru.cyvovik.launcher.model.api.response.ConnectionHostResponse
import ru.cyvovik.launcher.model.dto.AuthResponseDto
import ru.cyvovik.launcher.model.dto.ClientInfoDto
import ru.cyvovik.launcher.model.dto.Discord2FaResponseDto
import ru.cyvovik.launcher.model.dto.GameProfileDto
import ru.cyvovik.launcher.model.dto.OSInfoDto
import ru.cyvovik.launcher.model.dto.ProfileManifestDto
import ru.cyvovik.launcher.model.dto.ProfileManifestEntryDto
import ru.cyvovik.launcher.model.dto.ProfileManifestPartTypeDto
import ru.cyvovik.launcher.model.osinfo.parseOsInfo
import ru.cyvovik.launcher.model.value.UserName
import ru.cyvovik.launcher.routes.Client
import ru.cyvovik.launcher.routes.Installer
import ru.cyvovik.launcher.routes.Profile

/** How many Discord polls of a login answer ResultNotReady before the confirmation is given. */
private const val DISCORD_POLLS_NOT_READY = 3

/** The same JSON setup as the launcher's client. */
val json = Json {
    allowStructuredMapKeys = true
    ignoreUnknownKeys = true
    explicitNulls = true
    isLenient = true
}

/** A user of users.json; twoFactor is "none", "code" (then code holds it) or "discord". */
@Serializable
class StubUser(
    val login: String,
    val password: String,
    val userName: String,
    val donateGroup: String?,
    val balance: Int,
    val twoFactor: String = "none",
    val code: String? = null,
) {
    fun clientInfo() = ClientInfoDto(UserName(userName), donateGroup, balance)
}

class Session(val user: StubUser, val accessToken: String)

/**
 * The data folder: users.json, profiles/NAME/profile.json with the game files under
 * profiles/NAME/game, Java parts under java/VERSION/OS, installers under installer/VERSION.
 */
class StubData(private val root: Path) {
    fun user(login: String, password: String): StubUser? =
        json.decodeFromString<List<StubUser>>(Files.readString(root.resolve("users.json")))
            .find { it.login == login && it.password == password }

    fun profiles(): List<GameProfileDto> =
        Files.list(root.resolve("profiles")).use { folders -> folders.sorted().toList() }
            .mapNotNull { profile(it.fileName.toString()) }

    fun profile(name: String): GameProfileDto? =
        inside(root.resolve("profiles"), "$name/profile.json")
            ?.takeIf { Files.isRegularFile(it) }
            ?.let { json.decodeFromString<GameProfileDto>(Files.readString(it)) }

    fun gameFolder(name: String): Path? = inside(root.resolve("profiles"), "$name/game")

    fun javaFolder(version: String, osInfo: OSInfoDto): Path? =
        inside(root.resolve("java"), "$version/${osInfo.type.value}")

    val installerFolder: Path = root.resolve("installer")
}

/** base/relative, or null when relative leads out of base. */
fun inside(base: Path, relative: String): Path? =
    base.resolve(relative).normalize().takeIf { it.startsWith(base) }

/** The part's regular files as the launcher's own scan lists them: '/' path, MD5 hex, size. */
fun manifestEntries(folder: Path?): List<ProfileManifestEntryDto> {
    if (folder == null || !Files.isDirectory(folder)) return emptyList()
    return Files.walk(folder).use { files -> files.filter { Files.isRegularFile(it) }.sorted().toList() }
        .map { file ->
            ProfileManifestEntryDto(
                folder.relativize(file).joinToString("/"),
                MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file)).toHexString(),
                Files.size(file)
            )
        }
}

fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toIntOrNull() ?: error("Usage: PORT [DATA_FOLDER]")
    val root = Paths.get(args.getOrNull(1) ?: System.getProperty("stub.data") ?: "stubs/data")
        .toAbsolutePath().normalize()
    val data = StubData(root)
    // Session token -> session; login -> Discord polls since its last sign-in.
    val sessions = ConcurrentHashMap<String, Session>()
    val discordPolls = ConcurrentHashMap<String, Int>()

    fun newSession(user: StubUser): String {
        val token = UUID.randomUUID().toString()
        sessions[token] = Session(user, UUID.randomUUID().toString().replace("-", ""))
        return token
    }

    fun ApplicationCall.session(): Session? = request.headers["AuthSession"]?.let { sessions[it] }

    suspend fun ApplicationCall.respondEntry(folder: Path?, path: String) {
        val file = folder?.let { inside(it, path) }
        if (file == null || !Files.isRegularFile(file)) respond(HttpStatusCode.NotFound)
        else respondFile(file.toFile())
    }

    println("Stand-in API server on http://localhost:$port, data from $root")
    embeddedServer(CIO, port = port, host = "127.0.0.1") {
        install(ContentNegotiation) { json(json) }
        install(Resources)
        routing {
            post<Client.Auth> {
                val request = call.receive<ClientSimpleAuthRequest>()
                val user = data.user(request.login, request.password)
                val result = when {
                    user == null -> AuthResponseDto.WrongCredentials
                    user.twoFactor == "code" -> AuthResponseDto.TwoFactorCodeNeeded
                    user.twoFactor == "discord" -> {
                        discordPolls[user.login] = 0
                        AuthResponseDto.TwoFactorDiscordNeeded
                    }
                    else -> AuthResponseDto.Success(user.clientInfo(), newSession(user))
                }
                call.respond(ClientSimpleAuthResponse(result))
            }
            post<Client.Auth2FaCode> {
                val request = call.receive<ClientCode2FaAuthRequest>()
                val user = data.user(request.login, request.password)
                val result = when {
                    user == null -> AuthResponseDto.WrongCredentials
                    user.code != request.twoFactorCode -> AuthResponseDto.WrongTwoFactorCode
                    else -> AuthResponseDto.Success(user.clientInfo(), newSession(user))
                }
                call.respond(ClientSimpleAuthResponse(result))
            }
            post<Client.Auth2FaDiscord> {
                val request = call.receive<ClientSimpleAuthRequest>()
                val user = data.user(request.login, request.password)
                val result = when {
                    user == null -> Discord2FaResponseDto.WrongCredentials
                    discordPolls.merge(user.login, 1, Int::plus)!! <= DISCORD_POLLS_NOT_READY ->
                        Discord2FaResponseDto.ResultNotReady
                    else -> {
                        discordPolls.remove(user.login)
                        Discord2FaResponseDto.Success(user.clientInfo(), newSession(user))
                    }
                }
                call.respond(ClientDiscord2FaAuthResponse(result))
            }
            get<Client.Logout> {
                call.request.headers["AuthSession"]?.let { sessions.remove(it) }
                call.respond(HttpStatusCode.OK)
            }
            get<Client.AccessToken> {
                val session = call.session() ?: return@get call.respond(HttpStatusCode.Unauthorized)
                call.respond(ClientAccessTokenResponse(session.accessToken))
            }
            get<Client.Info> {
                val session = call.session() ?: return@get call.respond(HttpStatusCode.Unauthorized)
                call.respond(ClientInfoResponse(session.user.clientInfo()))
            }
            get<Profile> {
                call.respond(data.profiles())
            }
            post<Profile.Manifest> { route ->
                val profile = data.profile(route.name) ?: return@post call.respond(HttpStatusCode.NotFound)
                val osInfo = call.receive<ProfileManifestRequest>().osInfo
                val parts = mapOf(
                    ProfileManifestPartTypeDto.Game(profile.name) to
                        manifestEntries(data.gameFolder(profile.name)),
                    ProfileManifestPartTypeDto.Java(profile.javaVersion, osInfo) to
                        manifestEntries(data.javaFolder(profile.javaVersion, osInfo)),
                )
                call.respond(ProfileManifestDto(parts))
            }
            get<Profile.PublicGameEntry> { route ->
                call.respondEntry(data.gameFolder(route.version), route.path)
            }
            get<Profile.PrivateGameEntry> { route ->
                if (call.session() == null) return@get call.respond(HttpStatusCode.Unauthorized)
                call.respondEntry(data.gameFolder(route.version), route.path)
            }
            get<Profile.PublicJavaEntry> { route ->
                val osInfo = runCatching { OSInfoDto.parseOsInfo(route.type) }.getOrNull()
                    ?: return@get call.respond(HttpStatusCode.NotFound)
                call.respondEntry(data.javaFolder(route.version, osInfo), route.path)
            }
            get<Profile.ConnectionHost> { route ->
                val profile = data.profile(route.name) ?: return@get call.respond(HttpStatusCode.NotFound)
                call.respond(ConnectionHostResponse(profile.autoJoinHost))
            }
            get<Installer.Download> { route ->
                call.respondEntry(data.installerFolder, route.version)
            }
        }
    }.start(wait = true)
}
