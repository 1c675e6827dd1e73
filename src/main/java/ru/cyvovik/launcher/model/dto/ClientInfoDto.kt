/*
 * A serializable snapshot of a client's user name, balance and optional donate group.
 */
package ru.cyvovik.launcher.model.dto

import kotlinx.serialization.Serializable
import ru.cyvovik.launcher.model.value.UserName

@Serializable
data class ClientInfoDto(
    val userName: UserName,
    val donateGroup: String?,
    val balance: Int,
)
