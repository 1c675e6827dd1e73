/*
 * Serializable request body for a profile manifest, whose single mutable field carries the
 * client's operating system info.
 */
package ru.cyvovik.launcher.model.api.request

import kotlinx.serialization.Serializable
import ru.cyvovik.launcher.model.dto.OSInfoDto

@Serializable
public class ProfileManifestRequest(@get:JvmName(name = "getOsInfo")
                                    @set:JvmName(name = "setOsInfo")
                                    public var osInfo: OSInfoDto)
