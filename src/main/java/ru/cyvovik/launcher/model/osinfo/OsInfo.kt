/*
 * Converts OSInfoDto to and from an "os-arch" string and builds one for the running system.
 */
package ru.cyvovik.launcher.model.osinfo

import ru.cyvovik.launcher.model.dto.OSInfoDto
import ru.cyvovik.launcher.model.enums.OSArch
import ru.cyvovik.launcher.model.enums.OS

fun OSInfoDto.Companion.currentOsInfo(): OSInfoDto {
    return OSInfoDto(OS.current(), OSArch.current())
}

fun OSInfoDto.format(): String {
    return "${this.type.value}-${this.arch.value}"
}

/**
 * Matches parts case-insensitively; no match throws NoSuchElementException, and input without '-'
 * fails indexing parts[1].
 */
fun OSInfoDto.Companion.parseOsInfo(data: String): OSInfoDto {
    return data.split('-').let { parts ->
        OSInfoDto(
            type = OS.entries.first { candidate -> candidate.value.equals(parts[0], true) },
            arch = OSArch.entries.first { candidate -> candidate.value.equals(parts[1], true) }
        )
    }
}
