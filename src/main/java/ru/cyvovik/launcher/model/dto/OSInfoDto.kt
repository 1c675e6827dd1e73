/*
 * Holds an operating system type and architecture together as one kotlinx-serializable value.
 */
package ru.cyvovik.launcher.model.dto

import kotlinx.serialization.Serializable
import ru.cyvovik.launcher.model.enums.OS
import ru.cyvovik.launcher.model.enums.OSArch

/** Клиентская информация об ОС/архитектуре. */
@Serializable
data class OSInfoDto(val type: OS, val arch: OSArch) {
    /**
     * An empty companion still lets extension functions on OSInfoDto.Companion be called on the
     * class name.
     */
    companion object
}
