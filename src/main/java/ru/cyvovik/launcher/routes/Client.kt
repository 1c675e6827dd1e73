package ru.cyvovik.launcher.routes

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

/**
 * The client's own routes: sign-in steps, session and client info. The session travels in the
 * AuthSession header.
 */
@Serializable
@Resource("/client")
class Client {
    @Serializable
    @Resource("info")
    class Info(val parent: Client = Client())

    @Serializable
    @Resource("auth")
    class Auth(val parent: Client = Client())

    @Serializable
    @Resource("auth/2fa/code")
    class Auth2FaCode(val parent: Client = Client())

    @Serializable
    @Resource("auth/2fa/discord")
    class Auth2FaDiscord(val parent: Client = Client())

    @Serializable
    @Resource("logout")
    class Logout(val parent: Client = Client())

    @Serializable
    @Resource("access-token")
    class AccessToken(val parent: Client = Client())
}
