package ru.cyvovik.launcher.routes

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

/** The launcher's installer of a given version. */
@Serializable
@Resource("/installer")
class Installer {
    @Serializable
    @Resource("{version}")
    class Download(val version: String, val parent: Installer = Installer())
}
