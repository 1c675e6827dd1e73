/*
 * Wraps a login string in its own type, serialized by kotlinx.serialization as the plain string.
 */
package ru.cyvovik.launcher.model.value

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class UserLogin(val value: String)
