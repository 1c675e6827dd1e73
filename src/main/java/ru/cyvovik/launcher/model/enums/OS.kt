package ru.cyvovik.launcher.model.enums

/**
 * The operating system of a manifest part and of this machine; [value] is its text in "type-arch".
 */
enum class OS(val value: String) {
    WINDOWS("windows"),
    LINUX("linux"),
    MACOS("macos");

    companion object {
        fun current(): OS {
            val name = System.getProperty("os.name").lowercase()
            return when {
                name.startsWith("windows") -> WINDOWS
                name.startsWith("mac") -> MACOS
                else -> LINUX
            }
        }
    }
}
