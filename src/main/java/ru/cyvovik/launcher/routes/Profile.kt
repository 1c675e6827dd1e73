package ru.cyvovik.launcher.routes

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

/**
 * The profile list, a profile's manifest for an OS, the bytes of each manifest entry and the host
 * to join. An entry's path is a query parameter, so a nested path needs no encoding of its own.
 */
@Serializable
@Resource("/profile")
class Profile {
    @Serializable
    @Resource("{name}/manifest")
    class Manifest(val name: String, val parent: Profile = Profile())

    @Serializable
    @Resource("{version}/game/public")
    class PublicGameEntry(val version: String, val path: String, val parent: Profile = Profile())

    @Serializable
    @Resource("{version}/game/private")
    class PrivateGameEntry(val version: String, val path: String, val parent: Profile = Profile())

    @Serializable
    @Resource("java/{type}/{version}")
    class PublicJavaEntry(val type: String, val version: String, val path: String, val parent: Profile = Profile())

    @Serializable
    @Resource("{name}/connection-host")
    class ConnectionHost(val name: String, val parent: Profile = Profile())
}
