package ru.cyvovik.launcher.model.util.format

/**
 * A version as it stands in a route and in a folder name: trimmed, and anything other than letters,
 * digits, '.', '-' and '_' replaced by '_'.
 */
fun formatVersion(version: String): String = version.trim().replace(Regex("[^A-Za-z0-9._-]"), "_")
