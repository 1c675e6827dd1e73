package ru.cyvovik.launcher.model.enums

/** Which artwork a profile card shows. */
enum class ProfileBackgroundImage {
    DEFAULT
}
