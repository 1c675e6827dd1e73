/*
 * Gives a name string a distinct compile-time type, still encoded as a bare string when
 * serialized.
 */
package ru.cyvovik.launcher.model.value

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class UserName(val value: String)
