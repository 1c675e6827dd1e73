package ru.cyvovik.launcher.model.enums

/** The language of the client, kept in the settings file. */
enum class ClientLanguage {
    Native
}
