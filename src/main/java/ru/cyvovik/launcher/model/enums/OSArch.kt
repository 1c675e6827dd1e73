package ru.cyvovik.launcher.model.enums

/**
 * The processor architecture of a manifest part and of this machine; [value] is its text in
 * "type-arch".
 */
enum class OSArch(val value: String) {
    X64("x64"),
    ARM64("arm64");

    companion object {
        fun current(): OSArch = when (System.getProperty("os.arch").lowercase()) {
            "aarch64", "arm64" -> ARM64
            "amd64", "x86_64" -> X64
            else -> error("Unsupported architecture: ${System.getProperty("os.arch")}")
        }
    }
}

