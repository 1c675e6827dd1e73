package ru.cyvovik.launcher.model.dto.installer

import kotlinx.serialization.Serializable

@Serializable
// Класс для представления версии программы в виде числовых компонентов, разделённых точкой
data class LauncherVersionDto(private val versionComponents: List<Int>) : Comparable<LauncherVersionDto> {

    companion object {
        // Разделяем строку на компоненты версии
        fun parse(version: String): LauncherVersionDto {
            // Each dot-separated part must be an integer, otherwise toInt throws
            // NumberFormatException; an empty string or "1..2" fails the same way.
            return LauncherVersionDto(version.split(".").map(String::toInt))
        }
    }

    // Переопределяем toString для отображения нашей версии как строки
    override fun toString(): String {
        // Joins with ".", so "2.1" parses back to the same components.
        return versionComponents.joinToString(".")
    }

    // Переопределяем compareTo для сравнения двух версий
    // * По компонентам версии (2.1 > 2.0.0)
    // * По длине версии (2.2 -> меньше чем 2.2.1)
    // * По равенству (1.1 == 1.1)
    override fun compareTo(other: LauncherVersionDto): Int {
        val commonSize = minOf(versionComponents.size, other.versionComponents.size)
        for (index in 0 until commonSize) {
            val result = compareValues(versionComponents[index], other.versionComponents[index])
            if (result != 0) {
                return result
            }
        }
        // Trailing zeros count, so "2.0" sorts below "2.0.0" and is not equal to it.
        if (versionComponents.size > other.versionComponents.size) return 1
        if (versionComponents.size < other.versionComponents.size) return -1
        return 0
    }
}
