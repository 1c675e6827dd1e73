/*
 * Checks that every OS and architecture pair survives format and then parseOsInfo, that parsing
 * accepts the current system's text in upper case, and that an unknown OS or architecture name
 * throws NoSuchElementException.
 */
package ru.cyvovik.launcher.model

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import ru.cyvovik.launcher.model.dto.OSInfoDto
import ru.cyvovik.launcher.model.enums.OS
import ru.cyvovik.launcher.model.enums.OSArch
import ru.cyvovik.launcher.model.osinfo.currentOsInfo
import ru.cyvovik.launcher.model.osinfo.format
import ru.cyvovik.launcher.model.osinfo.parseOsInfo

class OsInfoTest {
    @Test
    fun typeArchTextRoundTripsAndUnknownIsRefused() {
        for (os in OS.entries) for (arch in OSArch.entries) {
            val info = OSInfoDto(os, arch)
            assertEquals(info, OSInfoDto.parseOsInfo(info.format()))
        }
        assertEquals(OSInfoDto.currentOsInfo(), OSInfoDto.parseOsInfo(OSInfoDto.currentOsInfo().format().uppercase()))
        assertFailsWith<NoSuchElementException> { OSInfoDto.parseOsInfo("solaris-x64") }
        assertFailsWith<NoSuchElementException> { OSInfoDto.parseOsInfo("linux-sparc") }
    }
}
