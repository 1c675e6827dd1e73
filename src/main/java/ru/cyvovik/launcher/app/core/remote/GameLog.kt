/*
 * Forwards every log call to a delegate logger and also keeps its formatted text as a line in a
 * state flow; LegacyAbstractLogger routes each level method into handleNormalizedLoggingCall.
 */
package ru.cyvovik.launcher.app.core.remote

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.slf4j.Logger
import org.slf4j.Marker
import org.slf4j.event.Level
import org.slf4j.helpers.LegacyAbstractLogger
import org.slf4j.helpers.MessageFormatter

/**
 * The game's log: every message goes to [delegate] and, as a line, to [lines], which the launch
 * screen shows.
 */
class GameLog(private val delegate: Logger) : LegacyAbstractLogger() {
    val lines = MutableStateFlow<List<String>>(emptyList())

    override fun handleNormalizedLoggingCall(
        level: Level,
        marker: Marker?,
        messagePattern: String?,
        arguments: Array<out Any?>?,
        throwable: Throwable?,
    ) {
        val message = MessageFormatter.basicArrayFormat(messagePattern, arguments)
        // Each line yields a new list, which LoginService.launchGame clears before starting the
        // game.
        lines.update { it + message }
        delegate.atLevel(level).setCause(throwable).log(message)
    }

    override fun getFullyQualifiedCallerName(): String? = null
    /**
     * Every level is enabled here, so every call reaches lines; the delegate's own level still
     * decides what it logs.
     */
    override fun isTraceEnabled() = true
    override fun isDebugEnabled() = true
    override fun isInfoEnabled() = true
    override fun isWarnEnabled() = true
    override fun isErrorEnabled() = true
}
